/*
 * Records lifecycle events of WatchedActivity objects, keeps a weak reference to the current one,
 * and forwards every event to weakly held listeners. Each track method first sets state, then
 * updates the current activity where relevant, then notifies subscribers. Created always makes the
 * activity current, started does so only if it is not already current, and destroyed clears it
 * only if it is still current. After every notification a SubscriberPurgeTask is posted to the
 * main thread to drop collected listeners. state is a single app-wide value, so it reflects the
 * last event from any activity.
 */
package com.norveza.asklikeplus.base.application

import android.os.Bundle
import com.norveza.asklikeplus.base.WatchedActivity
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.util.HashSet
import utils.async.MainThreadExecutor

class ActivityTracker private constructor() {

    /**
     * WeakReference uses identity equality, so adding the same listener twice stores two entries
     * and it receives each event twice.
     */
    private val subscribers: MutableSet<WeakReference<ActivityLifecycleListener>>
    /**
     * Weak so the tracker does not keep an activity in memory; get() may return null once the
     * activity is collected.
     */
    private var currentActivityRef: Reference<WatchedActivity>? = null
    var state: ActivityState = ActivityState.NONE
        private set

    init {
        instance = this
        this.subscribers = HashSet()
    }

    /**
     * Null when nothing is current or the referenced activity has been collected.
     */
    val currentActivity: WatchedActivity?
        @Synchronized get() = if (currentActivityRef != null) currentActivityRef!!.get() else null

    fun trackCreated(watchedActivity: WatchedActivity) {
        this.state = ActivityState.CREATED
        setAsCurrent(watchedActivity)
        notifyCreated(watchedActivity)
    }

    fun trackStarted(watchedActivity: WatchedActivity) {
        this.state = ActivityState.STARTED
        // After activity B is destroyed while current, the current reference is null, so when A
        // starts again it becomes current once more.
        trySetAsCurrent(watchedActivity)
        notifyStarted(watchedActivity)
    }

    /**
     * Resume, pause and stop change only state, never the current activity.
     */
    fun trackResumed(watchedActivity: WatchedActivity) {
        this.state = ActivityState.RESUMED
        notifyResumed(watchedActivity)
    }

    fun trackPaused(watchedActivity: WatchedActivity) {
        this.state = ActivityState.PAUSED
        notifyPaused(watchedActivity)
    }

    fun trackStopped(watchedActivity: WatchedActivity) {
        this.state = ActivityState.STOPPED
        notifyStopped(watchedActivity)
    }

    fun trackDestroyed(watchedActivity: WatchedActivity) {
        this.state = ActivityState.DESTROYED
        // Listeners run before clearIfCurrent, so during onActivityDestroyed currentActivity still
        // returns the destroyed activity if it was current.
        notifyDestroyed(watchedActivity)
        clearIfCurrent(watchedActivity)
    }

    fun trackRestoreState(watchedActivity: WatchedActivity, savedInstanceState: Bundle?) {
        // Nothing is stored; the Bundle is only turned into a string, which Kotlin's toString
        // extension allows for null as well.
        savedInstanceState.toString()
    }

    fun trackSaveState(watchedActivity: WatchedActivity, outState: Bundle?) {
        outState.toString()
    }

    fun trackPreDestroy(watchedActivity: WatchedActivity) {

    }

    private fun trySetAsCurrent(watchedActivity: WatchedActivity) {
        if (!isCurrent(watchedActivity)) {
            setAsCurrent(watchedActivity)
        }
    }

    private fun clearIfCurrent(watchedActivity: WatchedActivity) {
        if (isCurrent(watchedActivity)) {
            clearCurrent()
        }
    }

    private fun isCurrent(watchedActivity: WatchedActivity): Boolean {
        val currentActivity = currentActivityRef?.get()
        // Identity comparison: only the very same activity object counts as current.
        return currentActivity != null && currentActivity === watchedActivity
    }

    private fun setAsCurrent(watchedActivity: WatchedActivity) {
        if (currentActivityRef != null) {
            // Clearing empties only the old WeakReference, not the activity it pointed to.
            currentActivityRef!!.clear()
        }
        this.currentActivityRef = WeakReference<WatchedActivity>(watchedActivity)
    }

    private fun clearCurrent() {
        if (currentActivityRef != null) {
            currentActivityRef!!.clear()
        }
        this.currentActivityRef = null
    }

    private fun notifyCreated(watchedActivity: WatchedActivity) {
        for (subscriber in subscribers) {
            // Collected listeners yield null and are skipped; their entries remain until the
            // posted purge runs.
            val subscription = subscriber.get()
            subscription?.onActivityCreated(watchedActivity)
        }
        postCleanupTask()
    }

    private fun notifyStarted(watchedActivity: WatchedActivity) {
        for (subscriber in subscribers) {
            val subscription = subscriber.get()
            subscription?.onActivityStarted(watchedActivity)
        }
        postCleanupTask()
    }

    private fun notifyResumed(watchedActivity: WatchedActivity) {
        for (subscriber in subscribers) {
            val subscription = subscriber.get()
            subscription?.onActivityResumed(watchedActivity)
        }
        postCleanupTask()
    }

    private fun notifyPaused(watchedActivity: WatchedActivity) {
        for (subscriber in subscribers) {
            val subscription = subscriber.get()
            subscription?.onActivityPaused(watchedActivity)
        }
        postCleanupTask()
    }

    private fun notifyStopped(watchedActivity: WatchedActivity) {
        for (subscriber in subscribers) {
            val subscription = subscriber.get()
            subscription?.onActivityStopped(watchedActivity)
        }
        postCleanupTask()
    }

    private fun notifyDestroyed(watchedActivity: WatchedActivity) {
        for (subscriber in subscribers) {
            val subscription = subscriber.get()
            subscription?.onActivityDestroyed(watchedActivity)
        }
        postCleanupTask()
    }

    // Drops subscribers that were garbage-collected, on the main thread
    private fun postCleanupTask() {
        MainThreadExecutor.getInstance().post(SubscriberPurgeTask)
    }

    private fun removeClearedSubscribers() {
        // Keeps only references whose target is still alive; for example, three entries with one
        // collected leave two.
        val cleanSubscribers = subscribers.filter { subscriber -> subscriber.get() != null }
        subscribers.clear()
        subscribers.addAll(cleanSubscribers)
    }

    fun addSubscriber(subscription: ActivityLifecycleListener) {
        subscribers.add(WeakReference(subscription))
    }

    companion object {

        /**
         * The companion creates the tracker once; init assigns the same object here again.
         */
        @JvmField var instance: ActivityTracker = ActivityTracker()

        /**
         * Captures instance at companion initialisation and does not follow later reassignments of
         * instance.
         */
        @JvmField val INSTANCE = instance

        /** The last lifecycle event of the tracker. */
        val state: ActivityState
            get() = instance.state

        /**
         * Returns the tracker created by the companion object.
         */
        fun getInstance(): ActivityTracker {
            if (instance == null) {
                ActivityTracker()
            }
            return instance!!
        }

        /**
         * Entry point for SubscriberPurgeTask, since removeClearedSubscribers is private.
         */
        fun purgeSubscribers(tracker: ActivityTracker) {
            tracker.removeClearedSubscribers()
        }
    }
}
