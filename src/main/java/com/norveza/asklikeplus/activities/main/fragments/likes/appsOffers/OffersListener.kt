/*
 * The adapter takes this type; it adds nothing to OfferActionListener.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.appsOffers

interface OffersListener : OfferActionListener
