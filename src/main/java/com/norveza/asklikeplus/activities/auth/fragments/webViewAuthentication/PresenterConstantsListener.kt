/*
 * Maps the constants load onto the presenter's view. While loading it shows a message with both
 * actions disabled. On success it hands the properties container to the presenter, which switches
 * to the web page. On errors it keeps the message state and replaces the text with an error.
 */
package com.norveza.asklikeplus.activities.auth.fragments.webViewAuthentication

import com.lanmelor.asklikesdk.backend.workers.common.results.BackendResult

internal class PresenterConstantsListener(
        private val presenter: WebViewAuthPresenter
): ConstantsListener {

    override fun onStart() {


        // Sets the message state with the loading text and blocks reset and done until the outcome
        // arrives.
        presenter.view.showUrlTitle("https://server")
        presenter.view.showState(ContentState.MESSAGE)
        presenter.view.showMessageText(WebViewAuthPresenter.loadingMsgRes)
        presenter.view.disableResetAction()
        presenter.view.disableDoneAction()
    }

    override fun onResult(result: BackendResult) {


        """результат загрузки констант для авторизации: $result""".logWebViewAuth()
        // Any other result leaves the view as onStart left it.
        when (result) {
            BackendResult.OK -> {


                presenter.applyConstantsOf(result.container)
            }
            BackendResult.BACKEND_EXCEPTION -> {


                // Only reset becomes available again; done stays disabled because no page was
                // opened.
                presenter.view.enableResetAction()
                presenter.view.showMessageText(WebViewAuthPresenter.backendErrorRes)
            }
            BackendResult.IO_EXCEPTION -> {


                presenter.view.enableResetAction()
                presenter.view.showMessageText(WebViewAuthPresenter.connectionErrorRes)
            }
        }
    }
}
