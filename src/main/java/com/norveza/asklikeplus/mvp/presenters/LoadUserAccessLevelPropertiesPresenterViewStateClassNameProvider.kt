/*
 * Gives Moxy the fully qualified name of the view-state class for
 * LoadUserAccessLevelPropertiesView. The escaped dollars produce a literal "$$State" suffix.
 */
package com.norveza.asklikeplus.mvp.presenters

import com.arellomobile.mvp.ViewStateClassNameProvider

class `LoadUserAccessLevelPropertiesPresenter$$ViewStateClassNameProvider`: ViewStateClassNameProvider {
    override fun getViewStateClassName(): String {
        return "com.norveza.asklikeplus.mvp.views.LoadUserAccessLevelPropertiesView\$\$State"
    }
}
