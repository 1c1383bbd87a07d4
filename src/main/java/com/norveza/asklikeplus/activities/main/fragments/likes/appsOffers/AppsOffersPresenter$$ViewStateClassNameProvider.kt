/*
 * Gives the MVP library, by its fully qualified name, the class that records and replays
 * AppsOffersView commands.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.appsOffers

import com.arellomobile.mvp.ViewStateClassNameProvider

class `AppsOffersPresenter$$ViewStateClassNameProvider` : ViewStateClassNameProvider {
    override fun getViewStateClassName(): String {
        return "com.norveza.asklikeplus.activities.main.fragments.likes.appsOffers.AppsOffersView\$\$State"
    }
}
