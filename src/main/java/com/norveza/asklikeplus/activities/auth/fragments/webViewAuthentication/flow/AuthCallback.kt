/*
 * Receives page-start and load-progress events from the authentication WebView.
 */
package com.norveza.asklikeplus.activities.auth.fragments.webViewAuthentication.flow

interface AuthCallback {
    fun onPageStarted(url: String)
    fun onProgress(percent: Int)
}
