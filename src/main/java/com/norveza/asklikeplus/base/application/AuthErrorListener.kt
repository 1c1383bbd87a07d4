/*
 * Handles SDK errors by sending the user back to the launch screen when the SDK reports the
 * session as not authenticated. Every other error type is ignored.
 */
package com.norveza.asklikeplus.base.application

import com.lanmelor.asklikesdk.flow.callbacks.ErrorListener
import com.lanmelor.asklikesdk.flow.callbacks.ErrorType
import com.norveza.asklikeplus.activities.auth.LaunchActivity
import com.norveza.asklikeplus.base.Navigator

class AuthErrorListener : ErrorListener {
    override fun onError(errorType: ErrorType) {
        when(errorType) {
            ErrorType.NOT_AUTHENTICATED_ERROR -> {
                handleNotAuthenticated()
            }
            else -> {
            }
        }
    }

    private fun handleNotAuthenticated() {
        // Nothing happens when there is no current activity or the current one is already the
        // launch screen, so launch is never reopened from itself.
        val activity = ActivityTracker.getInstance().currentActivity

        if (activity == null || activity is LaunchActivity) {
            return
        }

        // The launch screen is opened before the session is cleared, both through the same
        // activity.
        Navigator.getInstance().openLaunch(activity)
        Navigator.getInstance().clearSession(activity, false)
    }

}
