/*
 * Gives Moxy the fully qualified name of the view-state class for LoadTopStateView. The escaped
 * dollars produce a literal "$$State" suffix.
 */
package com.norveza.asklikeplus.mvp.presenters

import com.arellomobile.mvp.ViewStateClassNameProvider

class `LoadTopStatePresenter$$ViewStateClassNameProvider` : ViewStateClassNameProvider {
    override fun getViewStateClassName(): String {
        return "com.norveza.asklikeplus.mvp.views.LoadTopStateView\$\$State"
    }
}
