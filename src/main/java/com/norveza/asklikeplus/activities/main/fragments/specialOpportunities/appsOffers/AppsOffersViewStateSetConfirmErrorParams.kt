/*
 * Stores one setConfirmError call's error for the setConfirmError command's apply.
 */
package com.norveza.asklikeplus.activities.main.fragments.specialOpportunities.appsOffers

class AppsOffersViewStateSetConfirmErrorParams constructor(
    val state: AppsOffersViewState,
    var error: AppsOffersView.ConfirmError
)
