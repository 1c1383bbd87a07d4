/*
 * Holds the ad pack of a setAds call for later replay.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.appsOffers

import com.lanmelor.asklikesdk.backend.workers.adsdata.AdsPack

class AppsOffersViewStateSetAdsParams(private val state: `AppsOffersView$$State`, var arg0: AdsPack)
