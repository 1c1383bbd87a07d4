/*
 * Stores one onConfirmStep call's step and index, read back by the onConfirmStep command's apply.
 */
package com.norveza.asklikeplus.activities.main.fragments.specialOpportunities.appsOffers

class AppsOffersViewStateOnConfirmStepParams constructor(
    val state: AppsOffersViewState,
    var step: AppsOffersView.ConfirmStep,
    var index: Int
)
