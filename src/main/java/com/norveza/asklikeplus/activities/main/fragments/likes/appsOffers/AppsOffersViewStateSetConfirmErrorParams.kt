/*
 * Holds the error of a setConfirmError call for later replay.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.appsOffers

class AppsOffersViewStateSetConfirmErrorParams(private val state: `AppsOffersView$$State`, var arg0: AppsOffersConfirmError)
