/*
 * Button states; enabled is copied straight to the button's isEnabled flag.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.appsOffers

enum class OfferState(val enabled: Boolean) {
    OPEN(true), CONFIRMING(false), DOWNLOAD(true), CONFIRM(true), NONE(false)
}
