/*
 * Runnable posted after each ActivityTracker notification that drops collected subscribers from
 * the tracker.
 */
package com.norveza.asklikeplus.base.application

object SubscriberPurgeTask : Runnable {

    override fun run() {
        ActivityTracker.purgeSubscribers(ActivityTracker.getInstance())
    }
}
