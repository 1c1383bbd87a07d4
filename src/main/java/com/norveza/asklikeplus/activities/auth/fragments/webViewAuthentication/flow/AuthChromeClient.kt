/*
 * Forwards the WebView's load progress, from 0 to 100, to the owner's current callback, so a
 * callback assigned later is still reached; with no callback set, the update is dropped.
 */
package com.norveza.asklikeplus.activities.auth.fragments.webViewAuthentication.flow

import android.webkit.WebChromeClient
import android.webkit.WebView

class AuthChromeClient(private val owner: WebViewAuthenticator) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)

        owner.callback?.onProgress(newProgress)
    }
}
