/*
 * Gives the Moxy library the fully qualified name of LoadQuestionView$$State, the view state class
 * it builds for LoadQuestionPresenter.
 */
package com.norveza.asklikeplus.activities.main.fragments.orders.dialogs;

import com.arellomobile.mvp.ViewStateClassNameProvider;

public class LoadQuestionPresenter$$ViewStateClassNameProvider implements ViewStateClassNameProvider {
    @Override
    public String getViewStateClassName() {
        return "com.norveza.asklikeplus.activities.main.fragments.orders.dialogs.LoadQuestionView$$State";
    }
}
