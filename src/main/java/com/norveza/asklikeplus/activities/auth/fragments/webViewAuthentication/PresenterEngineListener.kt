/*
 * Relays WebViewAuthenticator page events to the presenter: each page start sets the title and
 * each progress update reaches the view.
 */
package com.norveza.asklikeplus.activities.auth.fragments.webViewAuthentication

import com.norveza.asklikeplus.activities.auth.fragments.webViewAuthentication.flow.AuthCallback

internal class PresenterEngineListener(
        private val presenter: WebViewAuthPresenter): AuthCallback {

    override fun onPageStarted(url: String) {

        presenter.view.showUrlTitle(url)
    }

    override fun onProgress(newProgress: Int) {

        // Kept so shouldRetry can check whether the page reached 100 when a load fails.
        presenter.progress = newProgress
        presenter.view.setProgress(newProgress)
    }
}
