/*
 * Stores one setLoadError call's error for the setLoadError command's apply.
 */
package com.norveza.asklikeplus.activities.main.fragments.specialOpportunities.appsOffers

class AppsOffersViewStateSetLoadErrorParams constructor(
    val state: AppsOffersViewState,
    var error: AppsOffersView.LoadError
)
