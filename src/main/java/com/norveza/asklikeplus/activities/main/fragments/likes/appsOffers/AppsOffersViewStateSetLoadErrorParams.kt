/*
 * Holds the error of a setLoadError call for later replay.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.appsOffers

class AppsOffersViewStateSetLoadErrorParams(private val state: `AppsOffersView$$State`, var arg0: OfferError)
