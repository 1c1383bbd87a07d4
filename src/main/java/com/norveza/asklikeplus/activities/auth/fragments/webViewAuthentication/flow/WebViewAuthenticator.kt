/*
 * Sets up a WebView for an authentication page and drives it. The init block attaches both clients
 * with this object as owner, and they read callback at each event. Callers assign urls and
 * callback, then call loadAuthPage; clearSession wipes cache, history and form data from earlier
 * use.
 */
package com.norveza.asklikeplus.activities.auth.fragments.webViewAuthentication.flow

import android.webkit.WebView

class WebViewAuthenticator(private val webView: WebView) {

    var urls: AuthUrls? = null
    var callback: AuthCallback? = null

    init {
        webView.webViewClient = AuthWebViewClient(this)
        webView.webChromeClient = AuthChromeClient(this)
        webView.settings.javaScriptEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.domStorageEnabled = true
        // Resource id 0 removes the background
        webView.setBackgroundResource(0)
    }

    fun clearSession() {
        webView.stopLoading()
        webView.clearFormData()
        // true also removes disk-cached files, not only those in memory.
        webView.clearCache(true)
        webView.clearHistory()
        webView.clearMatches()
        webView.clearSslPreferences()
    }

    fun loadAuthPage() {
        // urls must be set before this call or the !! throws; the callback hears the start address
        // and 0 progress before loading begins.
        callback?.onPageStarted(urls!!.startURL)
        callback?.onProgress(0)

        webView.loadUrl(urls!!.startURL)
    }
}
