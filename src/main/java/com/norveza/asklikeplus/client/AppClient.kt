/*
 * Wires the SDK's BaseClient to this app's WebView cookie manager, backend URL, PaperStorage and
 * version tag as one process-wide object, and wraps its login with session clearing and cookie
 * handling. When the object is first touched, the init block fills a new UserStats with the
 * version tag, the device identifier and whether the device is an emulator. login stops all jobs,
 * stops the earn points service if one is bound, and resets ClientData while keeping its daily
 * tip. It then calls the base login and flushes or removes WebView cookies depending on the
 * result.
 */
package com.norveza.asklikeplus.client

import android.content.Context
import com.lanmelor.asklikesdk.backend.workers.common.data.UserStats
import com.lanmelor.asklikesdk.backend.workers.common.results.BackendResult
import com.lanmelor.asklikesdk.flow.ClientPlatform
import com.lanmelor.asklikesdk.flow.data.ParseMode
import com.lanmelor.asklikesdk.flow.results.AuthErrorCode
import com.lanmelor.asklikesdk.flow.BaseClient
import com.norveza.asklikeplus.AppConstants
import com.norveza.asklikeplus.SdkVersion
import com.norveza.asklikeplus.activities.auth.fragments.webViewAuthentication.cookies.WebViewCookieManager
import com.norveza.asklikeplus.base.application.LGPApplication
import com.norveza.asklikeplus.client.manager.JobManager2
import com.norveza.asklikeplus.client.state.ClientData
import com.norveza.asklikeplus.service.EarnPointsApiHolder
import com.norveza.asklikeplus.service.ServiceCommand
import utils.AppUtils
import utils.DeviceIdentifier

object AppClient:BaseClient(
    WebViewCookieManager.getInstance(),
    AppConstants.backendUrl,
    PaperStorage,
    SdkVersion.versionTag) {

    /**
     * Exposes the object as a static field so Java callers can read AppClient.instance.
     */
    @JvmField val instance = this

    /**
     * The client-wide calls of the session, made before login too, and its reset at logout. Each
     * call goes through AppClient, so the client is built first.
     */
    object ClientSession {
        fun getClientAppProperties(parseMode: ParseMode, vararg groups: String): BackendResult =
            AppClient.loadConstants(parseMode, *groups)

        /**
         * AppClient.let touches the object first, so its init block has run before the base
         * client's session is read.
         */
        fun getClientPlatform(): ClientPlatform? = AppClient.let { BaseClient.ClientSession.getClientPlatform() }

        /** Drops the saved client state, so the next start does not restore the old session. */
        fun reset() = PaperStorage.save(null)
    }

    /**
     * Runs once, on first access to AppClient; setUserStats must come first because the lines
     * after it fill the object that getUserStats returns.
     */
    init {
        setUserStats(UserStats());
        getUserStats().setAppVersion(SdkVersion.versionTag)
        getUserStats().setDeviceId(DeviceIdentifier.getIdentifier())
        // Reads the context from the application registry, so the application must be registered
        // before AppClient is first used.
        getUserStats().setRealDevice(!AppUtils.isEmulator(appContext()))
    }

    fun counterValue():Int {
        return getCounter().getLikePoints()
    }

    fun appContext(): Context {
        return LGPApplication.ApplicationRegistry.getContext()
    }

    override fun login(): AuthErrorCode {
        //clear session
        clearSession();
        // The !! throws a NullPointerException if the base login returns null, and by then the
        // session has already been cleared.
        var result = super.login()!!

        //handle authentication result
        if (result == AuthErrorCode.OK) {
            // On success the cookies are flushed to persistent storage, so the signed-in WebView
            // session outlives the process.
            WebViewCookieManager.getInstance().flushCookieStore()
        }
        else if (result == AuthErrorCode.NEED_TO_REGISTER_ACCOUNT
            ||  result == AuthErrorCode.WRONG_LOGIN_DATA
            ||  result == AuthErrorCode.PARSE_EXCEPTION
            ||  result == AuthErrorCode.N_A
            ||  result == AuthErrorCode.OTHER_ERROR
        ) {
            // These failures remove every cookie, so the next attempt starts without the previous
            // session's cookies; any code not named in these branches leaves cookies as they are.
            WebViewCookieManager.getInstance().removeAllCookies()
        }
        else if (result == AuthErrorCode.NEED_TO_CONFIRM_LOGIN_FACEBOOK
            ||  result == AuthErrorCode.NEED_TO_CONFIRM_LOGIN_VK
        ) {
            // A pending Facebook or VK confirmation is treated like success: the cookies are kept
            // and flushed.
            WebViewCookieManager.getInstance().flushCookieStore()
        }

        return result
    }

    private fun clearSession() {
        //SESSION CLEAR
        //stop all jobs
        JobManager2.stopAll()

        //stop earn points service
        if (EarnPointsApiHolder.getInstance().hasApi()) {
            EarnPointsApiHolder.getInstance().api.sendCommand(ServiceCommand.STOP)
        }

        //clear client data source, keeping the daily tip
        val dataStore = ClientData.getInstance();
        // The daily tip is read before resetState and set back after it, so it survives the reset;
        // reading it after the reset would lose it.
        val dailyTip = dataStore.dailyTip;
        dataStore.resetState();
        dataStore.setDailyTip(dailyTip);
    }
}
