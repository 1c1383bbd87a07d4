/*
 * Stores one onLoadStep call's step, read by the onLoadStep command's apply.
 */
package com.norveza.asklikeplus.activities.main.fragments.specialOpportunities.appsOffers

class AppsOffersViewStateOnLoadStepParams(val state: AppsOffersViewState, var step: AppsOffersView.LoadStep)
