package com.norveza.asklikeplus.activities.main.fragments.likes.appsOffers

/**
 * Holds the item id of an onConfirmed call for later replay.
 */
class AppsOffersViewStateOnConfirmedParams(private val state: `AppsOffersView$$State`, var arg0: Int)
