package com.norveza.asklikeplus.activities.main.fragments.likes.appsOffers

import com.lanmelor.asklikesdk.backend.workers.adsdata.AdsItem

/**
 * confirming is a var inside equals and hashCode, so changing it breaks hashed lookups.
 */
data class AdsItemWrapper(val data: AdsItem, var confirming: Boolean ) {
    override fun toString(): String {
        return "AdsItemWrapper(data=$data, confirming=$confirming)"
    }
}
