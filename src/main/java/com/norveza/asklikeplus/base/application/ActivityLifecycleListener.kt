/*
 * Callbacks that ActivityTracker sends to each subscriber for every lifecycle step of a
 * WatchedActivity. Subscribers are held only weakly, so an implementation must stay reachable
 * elsewhere to keep receiving them.
 */
package com.norveza.asklikeplus.base.application

import com.norveza.asklikeplus.base.WatchedActivity

interface ActivityLifecycleListener {

    fun onActivityCreated(watchedActivity: WatchedActivity)

    fun onActivityStarted(watchedActivity: WatchedActivity)

    fun onActivityResumed(watchedActivity: WatchedActivity)

    fun onActivityPaused(watchedActivity: WatchedActivity)

    fun onActivityStopped(watchedActivity: WatchedActivity)

    fun onActivityDestroyed(watchedActivity: WatchedActivity)

}
