/*
 * Singleton that tracks whether an AdColony video can be shown and passes that on to subscribed
 * views. Activity lifecycle events drive a presenter tied to one activity. On creation the
 * presenter is replaced when there is none or it belongs to another activity, and is then opened.
 * Resume, pause and destroy events for the presenter's own activity are forwarded to it. The
 * presenter reports back through this object's AdColonyView methods, which record the latest state
 * and notify every subscriber that has not been garbage-collected.
 */
package ads.adcolony

import ads.AdProvider
import android.app.Activity
import android.support.v7.app.AppCompatActivity
import com.norveza.asklikeplus.activities.main.AdColonyView
import com.norveza.asklikeplus.activities.main.MainView
import com.norveza.asklikeplus.base.WatchedActivity
import com.norveza.asklikeplus.base.application.ActivityLifecycleListener
import java.lang.ref.WeakReference

object AdColonyManager : AdProvider(), AdColonyView, ActivityLifecycleListener {

    private var presenter: MainView? = null
    private val subscribers = HashSet<WeakReference<AdColonyView>>()
    /**
     * Starts as NONE. Once any availability callback arrives, the state never returns to NONE, and
     * register2 replays nothing while it is NONE.
     */
    private var state = AdColonyState.NONE

    override val isAvailable: Boolean get() {
        return state == AdColonyState.AVAILABLE
    }

    /**
     * Returns true only in the AVAILABLE state, after calling hideProgress. The Boolean from
     * presenter.isActive() is ignored, so true reflects the stored state, not the presenter's
     * answer.
     */
    override fun showAd(activity: Activity): Boolean {
        return if (state == AdColonyState.AVAILABLE) {
            hideProgress()
            true
        } else {
            false
        }
    }

    override val name: String get() {
        return "ad_colony"
    }

    fun hideProgress() {
        AdColonyLog.log("watchVideo()")
        presenter?.isActive()
    }

    /**
     * WeakReference compares by identity, so registering the same view twice leaves two entries.
     * With notify set and a known state, the new subscriber at once gets the matching callback;
     * AVAILABLE replays the reward count stored on the enum constant.
     */
    fun register2(subscriber: AdColonyView, notify: Boolean) {
        AdColonyLog.log("register($subscriber, $notify)")
        subscribers.add(WeakReference(subscriber))
        if (notify && state != AdColonyState.NONE) {
            AdColonyLog.log("notify with state $state")
            when (state) {
                AdColonyState.CHECKING -> subscriber.onAdColonyChecking()
                AdColonyState.UNAVAILABLE -> subscriber.onAdColonyUnavailable()
                AdColonyState.AVAILABLE -> subscriber.onAdColonyAvailable(state.value)
                // Cannot be reached because of the state != NONE check above; this branch only
                // lets the when cover every constant.
                AdColonyState.NONE -> {
                    throw IllegalStateException("impossible!")
                }
            }
        }
    }

    /**
     * Removes the first entry whose referent equals the subscriber. Entries whose view has already
     * been garbage-collected are never removed from the set.
     */
    fun unregister2(subscriber: AdColonyView) {
        AdColonyLog.log("unregister($subscriber)")
        var reference: WeakReference<AdColonyView>? = null
        for (element in subscribers) {
            if (element.get() == subscriber) {
                reference = element
                break
            }
        }
        reference?.let {
            subscribers.remove(it)
        }
    }

    /**
     * Casts the activity to AppCompatActivity. If the cast or the factory fails, the error is
     * printed, the previous presenter is kept, and it still receives openPage.
     */
    override fun onActivityCreated(activity: WatchedActivity) {
        if (presenter == null || !isCurrentActivity(activity)) {
            AdColonyLog.log("get new controller")
            try {
                presenter = AdColonyPresenter.create(activity as AppCompatActivity, this)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        AdColonyLog.log("onCreate($activity)")
        presenter?.openPage()
    }

    /**
     * Forwards only events for the activity that owns the current presenter; events for every
     * other activity are ignored.
     */
    override fun onActivityResumed(activity: WatchedActivity) {
        if (isCurrentActivity(activity)) {
            AdColonyLog.log("onResume($activity)")
            presenter?.hideProgress()
        }
    }

    override fun onActivityStarted(activity: WatchedActivity) {
    }

    override fun onActivityPaused(activity: WatchedActivity) {
        if (isCurrentActivity(activity)) {
            AdColonyLog.log("onPause($activity)")
            presenter?.isAvailable()
        }
    }

    override fun onActivityStopped(activity: WatchedActivity) {
    }

    override fun onActivityDestroyed(activity: WatchedActivity) {
        if (isCurrentActivity(activity)) {
            AdColonyLog.log("onDestroy($activity)")
            presenter?.closeScreen()
        }
    }

    override fun onAdColonyUnavailable() {
        AdColonyLog.log("onUnavailable()")
        state = AdColonyState.UNAVAILABLE
        subscribers.forEach {
            it.get()?.onAdColonyUnavailable()
        }
    }

    override fun onAdColonyChecking() {
        AdColonyLog.log("onChecking()")
        state = AdColonyState.CHECKING
        subscribers.forEach {
            it.get()?.onAdColonyChecking()
        }
    }

    /**
     * The reward count is stored on the shared AVAILABLE constant, where register2 reads it for
     * replay. It keeps its last value after the state moves on.
     */
    override fun onAdColonyAvailable(rewards: Int) {
        AdColonyLog.log("onAvailable($rewards)")
        state = AdColonyState.AVAILABLE
        state.value = rewards
        subscribers.forEach {
            it.get()?.onAdColonyAvailable(rewards)
        }
    }

    /**
     * Reference comparison: true only when the presenter's activity is this exact instance.
     */
    private fun isCurrentActivity(activity: WatchedActivity): Boolean {
        return presenter != null && presenter?.getName() === activity
    }
}
