/*
 * Drives the AdColony SDK for one AppCompatActivity and reports zone availability to an
 * AdColonyView through AdColonyViewDelegate. openPage configures the SDK with the session's user
 * id and registers this presenter for SDK callbacks. It then reports available or unavailable, or,
 * until any result has arrived, reports checking and re-checks four seconds later. The available
 * flag set by notifyAvailable and notifyUnavailable decides whether isActive does anything. Reward
 * callbacks add points to the client data store and show the amount in a snackbar.
 */
package ads.adcolony

import android.support.v7.app.AppCompatActivity
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import com.jirbo.adcolony.aa
import com.jirbo.adcolony.ab
import com.jirbo.adcolony.at
import com.jirbo.adcolony.aw
import com.jirbo.adcolony.ax
import com.jirbo.adcolony.u
import com.jirbo.adcolony.z
import com.norveza.asklikeplus.AccentColorSpan
import com.norveza.asklikeplus.R
import com.norveza.asklikeplus.activities.main.AdColonyView
import com.norveza.asklikeplus.activities.main.MainActivity
import com.norveza.asklikeplus.activities.main.MainView
import com.norveza.asklikeplus.base.application.ActivityState
import com.norveza.asklikeplus.base.application.ActivityTracker
import com.norveza.asklikeplus.client.AppClient
import com.norveza.asklikeplus.client.ClientDataStore
import com.norveza.asklikeplus.client.state.ClientData
import com.norveza.asklikeplus.client.state.ConfigReader
import com.norveza.asklikeplus.ui.AppEventBus
import utils.async.MainThreadExecutor
import java.util.concurrent.TimeUnit

class AdColonyPresenter(parentActivity: AppCompatActivity, view: AdColonyView) : MainView {

    private val activity = parentActivity
    private val viewDelegate = AdColonyViewDelegate(view)
    /**
     * True after notifyAvailable and false again after notifyUnavailable.
     */
    private var available = false
    private var rewardCount = 0

    override fun getName(): AppCompatActivity {
        return activity
    }

    /**
     * Posts to the main thread, sets adShown so later openPage calls skip the checking phase, and
     * reports available or unavailable depending on canShow.
     */
    override fun a(canShow: Boolean, name: String) {
        MainThreadExecutor.getInstance().post(Runnable {
            adShown = true
            if (canShow) {
                notifyAvailable()
            } else {
                notifyUnavailable()
            }
        })
    }

    override fun a(zone: z) {
    }

    override fun b(zone: z) {
    }

    /**
     * Points are granted only when reward.a() is true, the tracked state is CREATED, STARTED or
     * RESUMED, and the host is a MainActivity.
     */
    override fun a(reward: ax) {

        if (reward.a()
                && (ActivityTracker.state == ActivityState.CREATED
                        || ActivityTracker.state == ActivityState.RESUMED
                        || ActivityTracker.state == ActivityState.STARTED)) {
            if (activity is MainActivity) {
                val amount = reward.b()
                // The new total is stateCounter plus the reward amount; for example, 120 plus 25
                // stores 145.
                val sessionId = ClientData.getInstance().stateCounter
                ClientDataStore.setPoints(sessionId + amount)

                //show snackbar
                val message: SpannableStringBuilder = SpannableStringBuilder(activity.getString(R.string.msg_tapjoy_on_get_points))
                val points = SpannableString(amount.toString() + " LP")
                points.setSpan(AccentColorSpan.accentSpan,
                        0, points.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                // The localized message must contain this token, which is replaced by
                // accent-coloured text such as "25 LP". Without the token, indexOf gives -1 and
                // the replace call throws.
                val token = "[points]"
                val state = message.indexOf(token)
                message.replace(state, state + token.length, points)

                // Shows the snackbar for 5000 ms; if the activity refuses to show it, the same
                // message goes to the app event bus.
                if (!activity.showSnackbar(message, 5000)) {
                    AppEventBus.showMessage(message)
                }
            }
        }
    }

    override fun isAvailable() {
        u.c()
    }

    override fun hideProgress() {
        u.a(activity)
    }

    override fun openPage() {
        val userId = resolveUserId()
        // A missing session or a failure while reading it gives noValue; the view is then told
        // unavailable and the SDK is left untouched.
        if (userId == noValue) {
            viewDelegate.onAdColonyUnavailable()
        } else {
            u.a(activity, versionInfo, appId, zoneId)
            u.a(userId.toString())
            u.a(this as aa)
            u.a(this as aw)
            u.a(userId.toString())

            if (isAdActive()) {
                notifyAvailable()
            }
            else {
                notifyUnavailable()
                // notifyUnavailable has already reported unavailable. Once any result has arrived
                // in this process, that result stands; otherwise the view sees checking and the
                // zone is read again after four seconds.
                if (adShown) {
                    viewDelegate.onAdColonyUnavailable()
                } else {
                    viewDelegate.onAdColonyChecking()
                    // re-check the zone status after a short delay
                    MainThreadExecutor.getInstance().postDelayed(Runnable {
                        adShown = true
                        if (isAdActive()) {
                            notifyAvailable()
                        } else {
                            notifyUnavailable()
                        }
                    }, TimeUnit.SECONDS.toMillis(4))
                }
            }
        }
    }

    override fun closeScreen() {
        viewDelegate.clear()
    }

    /**
     * Returns false without calling the SDK until notifyAvailable has run. After that it makes the
     * SDK call and returns true whatever the outcome.
     */
    override fun isActive(): Boolean {
        if (!available) {
            return false
        }
        at().a(this as ab).j()
        return true
    }

    private fun notifyAvailable() {
        val rewardCount = fetchRewardCount()
        viewDelegate.onAdColonyAvailable(rewardCount)
        available = true
        this.rewardCount = rewardCount
    }

    private fun notifyUnavailable() {
        viewDelegate.onAdColonyUnavailable()
        available = false
        rewardCount = 0
    }

    /**
     * The reward amount comes from the client config, not from the SDK; if the config cannot be
     * read, the amount is 0.
     */
    private fun fetchRewardCount(): Int =
            try {
                ConfigReader(ClientData.getInstance().config).adColonyRewardAmount
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }

    private fun resolveUserId(): Int =
            try {
                AppClient.session?.userId
                        ?: noValue
            } catch (e: Throwable) {
                e.printStackTrace()
                noValue
            }

    /**
     * Only the exact status string "active" counts; any other value, including null, means
     * inactive.
     */
    private fun isAdActive(): Boolean = u.d(zoneId) == "active"

    companion object {
        private const val appId = "YOUR_ADCOLONY_APP_ID"
        private const val zoneId = "YOUR_ADCOLONY_ZONE_ID"
        private const val versionInfo = "version:1.0,store:google"
        private const val noValue = -1

        /**
         * Lives in the companion object, so it is shared by every presenter in the process, and it
         * is only ever set to true.
         */
        private var adShown = false

        fun create(activity: AppCompatActivity, view: AdColonyView): MainView {
            return AdColonyPresenter(activity, view)
        }
    }
}
