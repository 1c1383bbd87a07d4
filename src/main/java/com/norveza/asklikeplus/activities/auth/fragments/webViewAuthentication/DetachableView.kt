/*
 * Forwards each WebViewView call to the wrapped view through a null-checked call, so after detach
 * clears the reference every forward does nothing. A presenter can keep calling this wrapper after
 * its screen is gone without any checks of its own.
 */
package com.norveza.asklikeplus.activities.auth.fragments.webViewAuthentication

/**
 * Класс-обёртка над представлением, позволяющая отключить представление от презентера.
 * После отключения все вызовы игнорируются.
 */
class DetachableView(private var view: WebViewView?): WebViewView {

    override fun setProgress(progress: Int) {

        view?.setProgress(progress)
    }

    override fun enableResetAction() {

        view?.enableResetAction()
    }

    override fun disableResetAction() {

        view?.disableResetAction()
    }

    override fun enableDoneAction() {

        view?.enableDoneAction()
    }

    override fun disableDoneAction() {

        view?.disableDoneAction()
    }

    override fun showState(contentState: ContentState) {

        view?.showState(contentState)
    }

    override fun showMessageText(msgId: Int) {

        view?.showMessageText(msgId)
    }

    override fun showUrlTitle(title: String?) {

        view?.showUrlTitle(title)
    }

    /**
     * Cannot be undone: nothing sets the view again, so reattaching needs a new wrapper.
     */
    fun detach() {

        view = null
    }
}
