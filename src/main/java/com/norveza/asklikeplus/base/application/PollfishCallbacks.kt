/*
 * Receives survey callbacks, logs every one of them to analytics, and acts on two. A completed,
 * uninterrupted survey shows a message with the earned points scaled by the config coefficient,
 * then reloads points three seconds later through LoadPointsRunnable. A received survey with a
 * positive scaled price shows a promo snackbar on MainActivity, at most once per 20-minute window
 * kept by snackbarTimeout. Tapping the snackbar's action opens the extra-points screen through
 * OpenPointsClickListener.
 */
package com.norveza.asklikeplus.base.application

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import com.norveza.asklikeplus.AccentColorSpan
import com.norveza.asklikeplus.R
import com.norveza.asklikeplus.activities.main.MainActivity
import com.norveza.asklikeplus.client.state.ClientData
import com.norveza.asklikeplus.client.state.ConfigReader
import com.norveza.asklikeplus.ui.AppEventBus
import app.events.AnalyticsEvents
import ads.SurveyListener
import utils.TimestampCache
import utils.async.MainThreadExecutor
import java.util.concurrent.TimeUnit

class PollfishCallbacks(private val application: LGPApplication): SurveyListener {

    /**
     * The 20-minute window is 1,200,000 ms, and the string is this timeout's own key.
     */
    private val snackbarTimeout = TimestampCache(TimeUnit.MINUTES.toMillis(20), "pollfish_snackbar_timeout")

    override fun onPollfishSurveyNotAvailable() {
        AnalyticsEvents.logPollfishCallback("onPollfishSurveyNotAvailable")
    }

    override fun onPollfishOpened() {
        AnalyticsEvents.logPollfishCallback("onPollfishOpened")
    }

    override fun onPollfishSurveyCompleted(isInterrupted: Boolean, points: Int) {
        AnalyticsEvents.logPollfishCallback(String.format("onPollfishSurveyCompleted(flag = %s, value = %s)", isInterrupted, points))
        try {
            // Points are announced only when the client counter is loaded and the survey was not
            // interrupted; otherwise this callback only logs.
            if (ClientData.getInstance().getCounter() != null && !isInterrupted) {
                val pointsPerSurvey = ConfigReader.getInstance().getInt("pollfish_money_coefficient")
                // Example: a coefficient of 10 and 3 survey points give "30 LP" in the message.
                AppEventBus.showMessage(application.getString(R.string.youHaveGotten)
                        + " "
                        + pointsPerSurvey * points
                        + " LP. "
                        + application.getString(R.string.updateProfileMsg))
                // Schedules the points reload on the main thread 3000 ms after the message.
                MainThreadExecutor.getInstance().postDelayed(LoadPointsRunnable, 3000)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            // Any failure, such as from the config lookup or the event bus, is logged with its
            // message, or with an empty string if the message is null.
            AnalyticsEvents.logPollfishCallback(e.message ?: "")
        }
    }

    override fun onPollfishClosed() {
        AnalyticsEvents.logPollfishCallback("onPollfishClosed")
    }

    override fun onPollfishSurveyReceived(isPlayfulSurvey: Boolean, surveyPrice: Int) {
        AnalyticsEvents.logPollfishCallback(String.format("onPollfishSurveyReceived(flag = %s, value = %s)", isPlayfulSurvey, surveyPrice))
        try {
            // The price is scaled by the same coefficient as completion rewards, so a price of 2
            // and a coefficient of 5 give 10.
            val pointsPerSurvey = surveyPrice * ConfigReader.getInstance().getInt("pollfish_money_coefficient")
            showPromoSnackbar(pointsPerSurvey)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onUserNotEligible() {
        AnalyticsEvents.logPollfishCallback("onUserNotEligible")
    }

    private fun showPromoSnackbar(pointsPerSurvey: Int) {
        // Skips when the scaled price is zero or negative, or when the last snackbar was less than
        // 20 minutes ago. The first call passes because the timeout is not yet initialized.
        if (pointsPerSurvey > 0 && (!snackbarTimeout.isInitialized || snackbarTimeout.isExpired)) {
            // The timestamp is refreshed before the activity check, so a survey received while
            // another activity is in front still uses up the window.
            snackbarTimeout.refreshTimestamp()
            val activity = ActivityTracker.instance.currentActivity
            if (activity != null && activity is MainActivity) {
                // The leading space separates the amount from the message, and the accent span
                // covers the whole amount.
                val pointsValue = SpannableString(" " + pointsPerSurvey + " LP")
                pointsValue.setSpan(AccentColorSpan.accentSpan, 0, pointsValue.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val promoMessage = application.getString(R.string.pollfishPromoMsg)
                // the "[icon]" placeholder in the message is drawn as the Pollfish logo
                val iconStart = promoMessage.indexOf("[icon]")
                val iconEnd = iconStart + "[icon]".length
                val ss = SpannableStringBuilder(promoMessage)
                ss.setSpan(ImageSpan(application, R.drawable.ic_pollfish), iconStart, iconEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                ss.append(pointsValue)
                // The snackbar shows for 6 seconds, and its action runs OpenPointsClickListener.
                activity.showSnackbar(ss, TimeUnit.SECONDS.toMillis(6), application.getString(R.string.open), OpenPointsClickListener)
            }
        }
    }
}
