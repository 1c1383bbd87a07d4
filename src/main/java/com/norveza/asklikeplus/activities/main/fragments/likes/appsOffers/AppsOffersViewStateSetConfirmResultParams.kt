/*
 * Holds the confirmation result of a setConfirmResult call for later replay.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.appsOffers

import com.lanmelor.asklikesdk.backend.workers.adsdata.AfterConfirmAdsReview

class AppsOffersViewStateSetConfirmResultParams(private val state: `AppsOffersView$$State`, var arg0: AfterConfirmAdsReview)
