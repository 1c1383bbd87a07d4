/*
 * Start and end of an ads load; these toggle the refresh spinner.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.appsOffers

enum class LoadStep {
    START_LOAD, STOP_LOAD
}
