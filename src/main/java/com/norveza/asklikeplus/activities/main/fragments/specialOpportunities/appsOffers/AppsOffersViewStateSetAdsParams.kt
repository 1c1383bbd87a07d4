/*
 * Stores the AdsPack of one setAds call, handed to views again on restore.
 */
package com.norveza.asklikeplus.activities.main.fragments.specialOpportunities.appsOffers

import com.lanmelor.asklikesdk.backend.workers.adsdata.AdsPack

class AppsOffersViewStateSetAdsParams(val state: AppsOffersViewState, var ads: AdsPack)
