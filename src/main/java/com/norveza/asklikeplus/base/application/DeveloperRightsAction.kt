/*
 * When invoked with no arguments, turns on error and info file logging in both Logger and
 * TUDLogger, then shows a short toast saying whether DeveloperGate reports developer or tester
 * rights.
 */
package com.norveza.asklikeplus.base.application

import android.widget.Toast
import com.lanmelor.asklikesdk.utils.logutils.log.TUDLogger
import utils.DeveloperGate
import utils.log.Logger

internal class DeveloperRightsAction(private val application: LGPApplication) :() -> kotlin.Unit {
    override fun invoke() {
        showRightsToast()
    }

    fun showRightsToast() {
        Logger.errorToFile = true
        Logger.infoToFile = true
        TUDLogger.IS_ENABLED_FILE_LOG_ERROR = true
        TUDLogger.IS_ENABLED_FILE_LOG_INFO = true
        if (DeveloperGate.isDeveloper)
            Toast.makeText(application, "You have developer rights!", Toast.LENGTH_SHORT).show()
        else Toast.makeText(application, "You have tester rights!", Toast.LENGTH_SHORT).show()

    }
}
