/*
 * Pairs a start address with a finish address; toString prints both.
 */
package com.norveza.asklikeplus.activities.auth.fragments.webViewAuthentication.flow

data class AuthUrls(val startURL: String, val finishURL: String) {
    override fun toString(): String {
        return "WorkLinks(startURL=$startURL, finishURL=$finishURL)"
    }
}
