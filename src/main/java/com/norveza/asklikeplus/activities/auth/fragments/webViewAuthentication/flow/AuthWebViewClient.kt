/*
 * Filters navigation inside the authentication WebView. Blocked addresses are cancelled and the
 * last accepted page is reloaded. Other addresses are announced to the owner's callback and left
 * to the base client. lastUrl and redirectPending persist between calls.
 */
package com.norveza.asklikeplus.activities.auth.fragments.webViewAuthentication.flow

import android.webkit.WebView
import android.webkit.WebViewClient
import com.norveza.asklikeplus.client.state.BlockedUrls

class AuthWebViewClient(private val owner: WebViewAuthenticator) : WebViewClient() {

    private var lastUrl: String? = null
    private var redirectPending: Boolean = false


    fun matchesBlockedUrl(url: String): Boolean {
        val check = url.lowercase(java.util.Locale.getDefault())

        BlockedUrls.instance.blockedUrls.forEach { blocked ->
            if (check.contains(blocked))
                return true
        }

        return false
    }

    @Suppress("OverridingDeprecatedMember")
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        when {
            // A blocked address is cancelled and the last accepted page is loaded again
            url != null && matchesBlockedUrl(url) -> {
                view.stopLoading()
                // With no accepted page yet, the load is only stopped and the WebView keeps what
                // it showed.
                if (lastUrl != null)
                    view.loadUrl(lastUrl)

                return true
            }

            // While a redirect is pending, the address is only remembered and returning true
            // cancels the load.
            redirectPending -> {
                lastUrl = url
                return true
            }

            else -> {
                // A null address is reported as about:blank, while null itself still goes to the
                // base client.
                owner.callback?.onPageStarted(url ?: "about:blank")

                // lastUrl records each address passed on to the base implementation.
                lastUrl = url
                // The base client's answer decides the outcome: false lets the WebView load the
                // address itself, true cancels it.
                return if (super.shouldOverrideUrlLoading(view, url)) {
                    lastUrl = url
                    true
                } else
                    false
            }
        }

    }

}
