/*
 * Maps app actions to fixed event names and passes them to a_2, with either a string map or a
 * message plus throwable. init must run first: it may pass the device identifier, then a build
 * string, then the context together with apiKey. Screen opens and clicks send only an event name.
 * The auth, promo code and callback events add a parameter map, and the error events add a message
 * and the throwable.
 */
package app.events

import android.content.Context
import com.b.a.a_2
import com.norveza.asklikeplus.client.AppClient
import com.norveza.asklikeplus.client.auth.LoadResult
import utils.DeveloperGate
import utils.DeviceIdentifier

object AnalyticsEvents {

    private val authTag = "authentication"
    private val topUsersScreenEvent = "open_top_users_screen"
    private val enterTopScreenEvent = "open_enter_top_screen"
    private val topSubscriptionsScreenEvent = "open_top_subscriptions_screen"
    private val purchasesScreenEvent = "open_purchases_screen"
    private val promoCodesScreenEvent = "open_promo_codes_screen"
    private val helpScreenEvent = "open_help_screen"
    private val earningFollowersScreenEvent = "open_earning_followers_screen"
    private val applyPromoCodeEvent = "click_apply_promo_code"
    private val buyPointsLpEvent = "click_buy_points_lp"
    private val facebookContactEvent = "click_facebook_contact"
    private val vkContactEvent = "click_vk_contact"
    private val tumblrContactEvent = "click_tumbler_contact"
    private val playMarketContactEvent = "click_play_market_contact"
    private val instagramContactEvent = "click_instagram_contact"
    private val turnOnAutoFollowingEvent = "turn_on_auto_following"
    private val turnOffAutoFollowingEvent = "turn_of_auto_following"
    private val installRubossAppEvent = "install_ruboss_app"
    private val uninstallRubossAppEvent = "uninstall_ruboss_app"

    private val autoFollowErrorEvent = "error_while_auto_follow_top_users"
    private val earnPointsBindErrorEvent = "error_earn_points_service_bind"
    private val pollfishErrorEvent = "error_pollfish"
    private val pollfishCallbackEvent = "pollfush_callback_action"

    private val apiKey = "ANALYTICS_API_KEY"

    fun init(context: Context) {
        // The device identifier is handed over only when DeveloperGate reports that it is
        // initialized.
        if (DeveloperGate.isInitialized) {
            a_2.c(DeviceIdentifier.getIdentifier())
        }
        a_2.a("8.0.2" + "_" + 223)
        a_2.a(context, apiKey)
    }

    /**
     * Only OK and AUTHENTICATION_ERROR results are logged; any other result returns without
     * sending anything.
     */
    fun logAuthResult(result: LoadResult, time: Long) {
        if (result != LoadResult.OK && result != LoadResult.AUTHENTICATION_ERROR) {
            return
        }
        // All values are strings, so a time of 1500 is sent as "1500" next to a result such as OK.
        val authParams = hashMapOf<String, String>()
        authParams["result"] = result.name
        authParams["time"] = time.toString()
        // If reading the user id throws NullPointerException, the event is still sent, just
        // without user_id.
        try {
            authParams["user_id"] = AppClient.userId.toString()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        a_2.a(authTag, authParams)
    }

    fun startSession(context: Context) {
        a_2.a(context)
    }

    fun endSession(context: Context) {
        a_2.b(context)
    }

    fun logOpenTopUsersScreen() {
        a_2.b(topUsersScreenEvent)
    }

    fun logOpenEnterTopScreen() {
        a_2.b(enterTopScreenEvent)
    }

    fun logOpenTopSubscriptionsScreen() {
        a_2.b(topSubscriptionsScreenEvent)
    }

    fun logOpenPromoCodesScreen() {
        a_2.b(promoCodesScreenEvent)
    }

    fun logOpenEarningFollowersScreen() {
        a_2.b(earningFollowersScreenEvent)
    }

    fun logClickFacebookContact() {
        a_2.b(facebookContactEvent)
    }

    fun logClickPlayMarketContact() {
        a_2.b(playMarketContactEvent)
    }

    fun logClickVkContact() {
        a_2.b(vkContactEvent)
    }

    fun logClickInstagramContact() {
        a_2.b(instagramContactEvent)
    }

    fun logClickTumblrContact() {
        a_2.b(tumblrContactEvent)
    }

    fun logTurnOnAutoFollowing() {
        a_2.b(turnOnAutoFollowingEvent)
    }

    fun logTurnOffAutoFollowing() {
        a_2.b(turnOffAutoFollowingEvent)
    }

    fun logApplyPromoCode(enteredCode: String) {
        // The code is sent exactly as the user entered it, under the key entered_code.
        val promoCodeParams = hashMapOf("entered_code" to enteredCode)
        a_2.a(applyPromoCodeEvent, promoCodeParams)
    }

    fun logOpenHelpScreen() {
        a_2.b(helpScreenEvent)
    }

    fun logAutoFollowError(exc: Throwable) {
        // Unlike the other error methods, this one passes null as the message.
        a_2.a(autoFollowErrorEvent, null, exc)
    }

    fun logEarnPointsBindError(exc: Throwable) {
        a_2.a(earnPointsBindErrorEvent, "fuck", exc)
    }

    fun logInstallRubossApp() {
        a_2.b(installRubossAppEvent)
    }

    fun logUninstallRubossApp() {
        a_2.b(uninstallRubossAppEvent)
    }

    fun logPollfishError(thr: Throwable) {
        a_2.a(pollfishErrorEvent, "fuck", thr)
    }

    fun logPollfishCallback(str: String) {
        val action = hashMapOf("action" to str)
        // The given string is sent unchanged under the key action.
        a_2.a(pollfishCallbackEvent, action)
    }

    fun logTaggedError(id: LogChannel, msg: String, thr: Throwable) {
        // The channel's label becomes the event name, so each LogChannel value reports under its
        // own label.
        a_2.a(id.label, msg, thr)
    }

}
