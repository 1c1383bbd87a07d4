/*
 * Supplies the MVP library with the fully qualified name of CheckPromoCodeView$$State, the view
 * state class used for CheckPromoCodePresenter.
 */
package com.norveza.asklikeplus.activities.main.fragments.promoCodes.dialog;

import com.arellomobile.mvp.ViewStateClassNameProvider;

public class CheckPromoCodePresenter$$ViewStateClassNameProvider implements ViewStateClassNameProvider {
    @Override
    public String getViewStateClassName() {
        return "com.norveza.asklikeplus.activities.main.fragments.promoCodes.dialog.CheckPromoCodeView$$State";
    }
}
