package com.norveza.asklikeplus.activities.main.fragments.likes.appsOffers

/**
 * Holds the step and item id of an onConfirmStep call for later replay.
 */
class AppsOffersViewStateOnConfirmStepParams(private val state: `AppsOffersView$$State`, var arg0: AppsOffersConfirmStep, var arg1: Int)
