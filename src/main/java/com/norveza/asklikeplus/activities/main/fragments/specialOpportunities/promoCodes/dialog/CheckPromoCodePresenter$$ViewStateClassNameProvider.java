/*
 * Tells Moxy which view-state class belongs to this presenter: the view interface's canonical name
 * with "$$State" appended.
 */
package com.norveza.asklikeplus.activities.main.fragments.specialOpportunities.promoCodes.dialog;

import com.arellomobile.mvp.ViewStateClassNameProvider;

public class CheckPromoCodePresenter$$ViewStateClassNameProvider implements ViewStateClassNameProvider {

    @Override
    public String getViewStateClassName() {
        return CheckPromoCodeView.class.getCanonicalName() + "$$State";
    }

}
