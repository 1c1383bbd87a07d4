/*
 * Stores the points of one onConfirmed call for the onConfirmed command to replay.
 */
package com.norveza.asklikeplus.activities.main.fragments.specialOpportunities.appsOffers

class AppsOffersViewStateOnConfirmedParams constructor(val state: AppsOffersViewState, var points: Int)
