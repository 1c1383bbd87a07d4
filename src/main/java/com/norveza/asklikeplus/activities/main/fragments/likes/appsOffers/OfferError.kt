/*
 * Lists the kinds of failure reported to the view through setLoadError.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.appsOffers

enum class OfferError {
    SMT_WENT_WRONG,
    BACKEND_EXCEPTION,
    IO_EXCEPTION
}
