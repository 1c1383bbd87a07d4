/*
 * Drives the web view sign-in screen. load starts ConstantsLoader with a
 * PresenterConstantsListener. On success, applyConstantsOf picks the platform URLs, writes cookies
 * and opens the auth page. PresenterEngineListener feeds progress back, and onLoadFailed uses it
 * together with failureCount to decide between a toast and a reported failure.
 */
package com.norveza.asklikeplus.activities.auth.fragments.webViewAuthentication

import android.support.annotation.StringRes
import android.support.v7.app.AppCompatActivity
import com.lanmelor.asklikesdk.backend.workers.common.data.ClientAppPropertiesContainer
import com.lanmelor.asklikesdk.flow.ClientPlatform
import com.norveza.asklikeplus.R
import com.norveza.asklikeplus.activities.auth.fragments.webViewAuthentication.cookies.WebViewCookieManager
import com.norveza.asklikeplus.activities.auth.fragments.webViewAuthentication.flow.AuthUrls
import com.norveza.asklikeplus.activities.auth.fragments.webViewAuthentication.flow.WebViewAuthenticator
import com.norveza.asklikeplus.client.AppClient
import com.norveza.asklikeplus.client.state.ClientData
import com.norveza.asklikeplus.client.state.ConfigReader
import com.norveza.asklikeplus.ui.AppEventBus
import java.util.Locale

class WebViewAuthPresenter(
        private val activity: AppCompatActivity,
        val view: WebViewView,
        private val engine: WebViewAuthenticator,
        private val callback: AuthResultListener
): WebViewAuthView {
    private val loader = ConstantsLoader()
    private val maxRetries = 3
    private var failureCount = 0
    /**
     * Is -1 until the engine first reports; load resets only the view's bar, not this field.
     */
    internal var progress = -1

    override fun onLoadFailed() {

        // The store is flushed on every failure, whether reported or not.
        getCookieManager().flushCookieStore()
        // With progress below 100, the first three failures only raise failureCount to 1, 2 and 3
        // and show a toast. The fourth failure resets the count to 0, cancels loading and calls
        // onAuthFailed. A failure after progress reached 100 is reported at once.
        if (shouldRetry()) {
            loader.cancel()
            callback.onAuthFailed()
        }
    }

    override fun onClose() {

        // Wipes and persists the cookie store and drops the session before reloading, so the new
        // page starts without the old cookies.
        getCookieManager().removeAllCookies()
        getCookieManager().flushCookieStore()
        engine.clearSession()
        loader.cancel()
        load()
    }

    override fun load() {

        view.setProgress(0)
        engine.clearSession()
        // loader.start itself cancels any task still running.
        loader.start(PresenterConstantsListener(this))
    }

    override fun cancelLoad() {


        loader.cancel()
        engine.clearSession()
    }

    init {


        // Set in init, after the fields above, so page events reach this presenter from
        // construction on.
        engine.callback = PresenterEngineListener(this)
    }

    private fun shouldRetry(): Boolean {


        if (progress == 100 || failureCount >= maxRetries) {
            failureCount = 0
            return true
        }


        failureCount++
        AppEventBus.showShortToast(pageNotLoadedRes)
        return false
    }

    private fun showPage() {


        view.showState(ContentState.WEB_VIEW)
        view.enableResetAction()
        view.enableDoneAction()
        engine.loadAuthPage()
    }

    internal fun applyConstantsOf(container: ClientAppPropertiesContainer) {

        // Also stores the container in ClientData so other code reads the same config.
        val cfg = ConfigReader(container)
        val cd = ClientData.getInstance()
        cd.setConfig(container)

        // Запоминаем ссылки.
        val urls = cfg.webViewAuthLinks
        // The platform must be non-null here; each platform takes its own start and finish URL
        // pair.
        when (AppClient.ClientSession.getClientPlatform()!!) {
            ClientPlatform.MOBILE -> {
                engine.urls = AuthUrls(
                        startURL = urls.mobStartUrl,
                        finishURL = urls.mobFinishUrl)
            }
            ClientPlatform.WEB -> {
                engine.urls = AuthUrls(
                        startURL = urls.webStartUrl,
                        finishURL = urls.webFinishUrl
                )
            }
        }



        // Locale cookies are set first and server cookies after them, so a matching server cookie
        // can override a locale cookie. All cookies are in place before showPage loads the page.
        setLocaleCookies()
        val cookies = cfg.webViewAuthCookies
        setCookies(cookies)
        showPage()
    }

    /**
     * Keys are URLs; each cookie string in a key's list is set for that URL, and an empty list
     * sets nothing.
     */
    private fun setCookies(map: Map<String, List<String>>) = map.forEach { (key, value) ->
        for (value2 in value) {
            setCookie2(key, value2)
        }
    }

    private fun setLocaleCookies() {

        // Sends the device language and country codes as cookies valid on every path of the fixed
        // domain.
        setCookie2("https://.ask.fm/", "locale=" + Locale.getDefault().language + "; path=/")
        setCookie2("https://.ask.fm/", "country=" + Locale.getDefault().country + "; path=/")
    }

    private fun setCookie2(url: String, cookie: String) = getCookieManager().webViewCookieManager.setCookie(url, cookie)

    private fun getCookieManager(): WebViewCookieManager {


        val cookieManager = WebViewCookieManager.getInstance()

        return cookieManager
    }

    /**
     * String resources shown by the listeners and by the retry toast.
     */
    companion object {
        internal @StringRes var loadingMsgRes = R.string.loadingWebViewSettingFromServerMsg
        internal @StringRes var connectionErrorRes = R.string.connectionErrorMsg
        internal @StringRes var backendErrorRes = R.string.backendErrorWhileLoadingWebViewConstantsMsg
        internal @StringRes var pageNotLoadedRes = R.string.pageNotLoadedYetMsg
        private @StringRes val authFinishMsgRes = R.string.onAuthenticationFinishMsg
    }
}
