/*
 * Stores the AfterConfirmAdsReview of one setConfirmResult call; its field is named result, which
 * the setConfirmResult command reads.
 */
package com.norveza.asklikeplus.activities.main.fragments.specialOpportunities.appsOffers

import com.lanmelor.asklikesdk.backend.workers.adsdata.AfterConfirmAdsReview

class AppsOffersViewStateSetConfirmResultParams constructor(
    val state: AppsOffersViewState,
    var result: AfterConfirmAdsReview
)
