/*
 * Gives Moxy the fully qualified name of the view-state class for BoostPurchasesPresenter, so the
 * class can be found by that name.
 */
package com.norveza.asklikeplus.activities.purchases.fragments.boosts;

import com.arellomobile.mvp.ViewStateClassNameProvider;

public class BoostPurchasesPresenter$$ViewStateClassNameProvider implements ViewStateClassNameProvider {
    @Override
    public String getViewStateClassName() {
        return "com.norveza.asklikeplus.activities.purchases.fragments.boosts.BoostPurchasesView$$State";
    }
}
