package com.norveza.asklikeplus.activities.main.fragments.likes.appsOffers

/**
 * Holds the load step of an onLoadStep call for later replay.
 */
class AppsOffersViewStateOnLoadStepParams(private val state: `AppsOffersView$$State`, var arg0: LoadStep)
