/*
 * Signals a holder to refresh; the adapter passes the offer id here.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.appsOffers

interface ItemUpdateListener {
    fun onItemChanged(position: Int)
}
