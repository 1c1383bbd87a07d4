/*
 * Blocks screens that need loaded client data from starting before that data exists. When a
 * tracked activity is created, isStartPossible decides by the activity's class. The help and
 * launch screens always pass. The main and purchases screens pass only when AppClient reports
 * ready and ClientData holds all six required parts, and any other class fails. On failure the
 * activity is marked as unable to work and the Navigator opens the launch screen; the other
 * lifecycle callbacks do nothing.
 */
package com.norveza.asklikeplus.base.application

import com.lanmelor.asklikesdk.utils.logutils.log.TUDLogger
import com.norveza.asklikeplus.activities.auth.LaunchActivity
import com.norveza.asklikeplus.activities.help.HTMLHelpActivity
import com.norveza.asklikeplus.activities.main.MainActivity
import com.norveza.asklikeplus.activities.purchases.PurchasesActivity
import com.norveza.asklikeplus.base.Navigator
import com.norveza.asklikeplus.base.WatchedActivity
import com.norveza.asklikeplus.client.AppClient
import com.norveza.asklikeplus.client.state.ClientData

/**
 * The constructor is private and init stores the new object in the companion's instance, which is
 * how getInstance gets hold of the object it creates.
 */
class ActivityLifecycleController private constructor() : ActivityLifecycleListener {

    init {
        instance = this
    }

    override fun onActivityCreated(watchedActivity: WatchedActivity) {
        // setIsWorkPossible(false) is applied before openLaunch is called, both on the activity
        // that was just created.
        if (!isStartPossible(watchedActivity)) {
            watchedActivity.setIsWorkPossible(false)
            Navigator.getInstance().openLaunch(watchedActivity)
        }
    }

    fun isStartPossible(watchedActivity: WatchedActivity): Boolean {
        val activityClass: Class<*> = watchedActivity.javaClass
        return if (activityClass == HTMLHelpActivity::class.java || activityClass == LaunchActivity::class.java) {
            true
        } else {
            // Example: a MainActivity while AppClient.isReady() is false yields false without
            // consulting ClientData, and any class other than the four listed also yields false
            // here.
            var dataIsLoaded = (activityClass == MainActivity::class.java || activityClass == PurchasesActivity::class.java) && AppClient.isReady()
            if (dataIsLoaded) {
                // The parts are checked in a fixed order and only the first missing one is logged;
                // with both owner and profile missing, only the owner message appears. The log
                // texts do not match the method names, so go by the has-method checked.
                val clientData = ClientData.getInstance()
                if (!clientData.hasOwner()) {
                    logMessage("isStartPossibleForActivity() <- false: owner data = null!")
                    dataIsLoaded = false
                } else if (!clientData.hasProfile()) {
                    logMessage("isStartPossibleForActivity() <- false: access level properties = null!")
                    dataIsLoaded = false
                } else if (!clientData.hasConfig()) {
                    logMessage("isStartPossibleForActivity() <- false: client app properties = null!")
                    dataIsLoaded = false
                } else if (!clientData.hasCounter()) {
                    logMessage("isStartPossibleForActivity() <- false: user points data = null!")
                    dataIsLoaded = false
                } else if (!clientData.hasSettings()) {
                    logMessage("isStartPossibleForActivity() <- false: news counters = null!")
                    dataIsLoaded = false
                } else if (!clientData.hasTopPrices()) {
                    logMessage("isStartPossibleForActivity() <- false: top prices pack = null!")
                    dataIsLoaded = false
                }
            }
            dataIsLoaded
        }
    }

    override fun onActivityStarted(watchedActivity: WatchedActivity) {
    }

    override fun onActivityResumed(watchedActivity: WatchedActivity) {
    }

    override fun onActivityPaused(watchedActivity: WatchedActivity) {
    }

    override fun onActivityStopped(watchedActivity: WatchedActivity) {
    }

    override fun onActivityDestroyed(watchedActivity: WatchedActivity) {
    }

    /**
     * Logs at info level, passing TAG as the tag and again in the two trailing arguments.
     */
    private fun logMessage(message: String) {
        TUDLogger.i(TAG, message, TAG, TAG)
    }

    companion object {

        private var TAG = "ActivityLifeCycleController"

        private var instance: ActivityLifecycleController? = null

        /**
         * Creates the controller on first call; init assigns instance, so the non-null assertion
         * holds afterwards.
         */
        fun getInstance(): ActivityLifecycleController {
            if (instance == null) {
                ActivityLifecycleController()
            }
            return instance!!
        }
    }

}
