/*
 * Gives Moxy the fully qualified name of the view-state class for LoadUserPointsView. The escaped
 * dollars produce a literal "$$State" suffix.
 */
package com.norveza.asklikeplus.mvp.presenters

import com.arellomobile.mvp.ViewStateClassNameProvider

class `LoadUserPointsPresenter$$ViewStateClassNameProvider`: ViewStateClassNameProvider {
    override fun getViewStateClassName(): String {
        return "com.norveza.asklikeplus.mvp.views.LoadUserPointsView\$\$State"
    }
}
