/*
 * Connects the Pollfish survey SDK to the app's main screen and passes its events on to app-level
 * listeners. As an ActivityLifecycleListener it acts on only two events. When a MainActivity
 * resumes and AppClient.touchAndGetTimeout returns nonzero, it builds and stores a PollfishConfig
 * and calls showSurvey, which initializes PollFish with this object registered for every callback.
 * When any activity pauses, the stored config is dropped. Each Pollfish callback is passed
 * unchanged to every SurveyListener added through addListener.
 */
package ads

import android.app.Activity
import android.util.Base64
import android.view.ViewGroup
import com.pollfish.constants.Position
import com.pollfish.constants.UserProperties
import com.pollfish.interfaces.PollfishClosedListener
import com.pollfish.interfaces.PollfishOpenedListener
import com.pollfish.interfaces.PollfishSurveyCompletedListener
import com.pollfish.interfaces.PollfishSurveyNotAvailableListener
import com.pollfish.interfaces.PollfishSurveyReceivedListener
import com.pollfish.interfaces.PollfishUserNotEligibleListener
import com.pollfish.main.PollFish
import com.norveza.asklikeplus.activities.main.MainActivity
import com.norveza.asklikeplus.base.WatchedActivity
import com.norveza.asklikeplus.base.application.ActivityLifecycleListener
import com.norveza.asklikeplus.base.application.LGPApplication
import com.norveza.asklikeplus.client.AppClient
import app.events.AnalyticsEvents
import utils.DeviceIdentifier
import utils.DisplayUtils

class PollfishController : PollfishUserNotEligibleListener,
        PollfishSurveyReceivedListener,
        PollfishSurveyNotAvailableListener,
        PollfishSurveyCompletedListener,
        PollfishOpenedListener,
        PollfishClosedListener, ActivityLifecycleListener {

    private var config: PollfishConfig? = null
    private val appId = "YOUR_POLLFISH_API_KEY"
    /**
     * Read only inside showSurvey, so a value set here is sent to Pollfish at the next setup in
     * onActivityResumed, not right away.
     */
    private var email: String? = null
    /**
     * Because this is a HashSet, adding the same listener twice registers it only once. Listeners
     * are held by strong references, unlike the weak references AdColonyManager keeps.
     */
    private val listeners = HashSet<SurveyListener>()

    fun setEmail(email: String?) {
        this.email = email
    }

    override fun onActivityCreated(activity: WatchedActivity) {}

    override fun onActivityResumed(activity: WatchedActivity) {
        if (activity is MainActivity && AppClient.touchAndGetTimeout() != 0) {
            val userId = AppClient.touchAndGetTimeout()
            // Converts 5 dp to whole pixels for the current display; at density 3 this gives 15
            // px.
            val padding = DisplayUtils.dpToPx(5f, LGPApplication.getContext()).toInt()
            val deviceId = DeviceIdentifier.getIdentifier()
            // Pollfish attaches to the window's root view. If that view is missing or is not a
            // ViewGroup, nothing is set up and config stays as it was.
            val parent = activity.window?.decorView?.rootView
            if (parent is ViewGroup) {
                config = PollfishConfig(activity, userId, padding, deviceId, parent)
                showSurvey(activity, userId, deviceId, padding, parent)
            }
        }
    }

    override fun onActivityStarted(activity: WatchedActivity) {}

    override fun onActivityPaused(activity: WatchedActivity) {
        // Any activity's pause clears the config, so it is non-null only between a successful
        // MainActivity setup and the next pause.
        config = null
    }

    override fun onActivityStopped(activity: WatchedActivity) {}

    override fun onActivityDestroyed(activity: WatchedActivity) {}

    private fun showSurvey(activity: Activity, userId: Int, deviceId: String, padding: Int, parent: ViewGroup) {
        // Builds a new request UUID on every call, and registers this controller for all six
        // listener types, whose overrides below pass the events on to listeners.
        PollFish.initWith(activity, PollFish.ParamsBuilder(appId)
                .indicatorPadding(padding)
                .indicatorPosition(Position.BOTTOM_RIGHT)
                .customMode(false)
                .releaseMode(true)
                .requestUUID(buildRequestUuid(userId, deviceId))
                .pollfishClosedListener(this)
                .pollfishOpenedListener(this)
                .pollfishSurveyCompletedListener(this)
                .pollfishSurveyNotAvailableListener(this)
                .pollfishSurveyReceivedListener(this)
                .pollfishUserNotEligibleListener(this)
                .userLayout(parent)
                .build())
        // Sets the email attribute only when an email is known; with a null email no attributes
        // map is sent.
        email?.let {
            val userProperties = UserProperties()
            userProperties.setEmail(it)
            PollFish.setAttributesMap(userProperties)
        }
    }

    /**
     * Joins the user id, the current epoch millis and the device id with semicolons and
     * Base64-encodes the UTF-8 bytes. For example, 42, 1000 and "abc" give "42;1000;abc" before
     * encoding. The timestamp makes each call's result different.
     */
    private fun buildRequestUuid(userId: Int, deviceId: String): String {
        val source = "$userId;${System.currentTimeMillis()};$deviceId"
        return Base64.encodeToString(source.toByteArray(),
                Base64.DEFAULT)
    }

    override fun onUserNotEligible() {
        listeners.forEach { it.onUserNotEligible() }
    }

    /**
     * The flag and integer are passed through as Pollfish supplies them; their meaning comes from
     * the Pollfish listener interface.
     */
    override fun onPollfishSurveyReceived(b: Boolean, i: Int) {
        listeners.forEach { it.onPollfishSurveyReceived(b, i) }
    }

    override fun onPollfishSurveyNotAvailable() {
        listeners.forEach { it.onPollfishSurveyNotAvailable() }
    }

    override fun onPollfishSurveyCompleted(b: Boolean, i: Int) {
        listeners.forEach { it.onPollfishSurveyCompleted(b, i) }
    }

    override fun onPollfishOpened() {
        listeners.forEach { it.onPollfishOpened() }
    }

    override fun onPollfishClosed() {
        listeners.forEach { it.onPollfishClosed() }
    }

    /**
     * Catches Throwable, so any failure in PollFish.show is printed and reported through
     * AnalyticsEvents instead of reaching the caller; hide works the same way.
     */
    fun show() {
        try {
            PollFish.show()
        } catch (e: Throwable) {
            e.printStackTrace()
            AnalyticsEvents.logPollfishError(e)
        }
    }

    fun hide() {
        try {
            PollFish.hide()
        } catch (e: Throwable) {
            e.printStackTrace()
            AnalyticsEvents.logPollfishError(e)
        }
    }

    fun addListener(callback: SurveyListener) {
        listeners.add(callback)
    }
}
