/*
 * Pairs an ads item with a mutable isConfirming flag.
 */
package com.norveza.asklikeplus.activities.main.fragments.specialOpportunities.appsOffers

import com.lanmelor.asklikesdk.backend.workers.adsdata.AdsItem

data class AdsItemWrapper(val data: AdsItem, var isConfirming: Boolean)
