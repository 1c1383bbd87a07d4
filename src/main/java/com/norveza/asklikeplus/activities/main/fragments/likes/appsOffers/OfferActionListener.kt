/*
 * Receives the id of an offer whose button is in claim state.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.appsOffers

interface OfferActionListener {
    fun onItemAction(id: Int)
}
