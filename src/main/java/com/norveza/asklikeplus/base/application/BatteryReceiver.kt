/*
 * Receives battery-change broadcasts and writes the charge percentage and charging flag into
 * ClientData, logging both.
 */
package com.norveza.asklikeplus.base.application

import android.annotation.TargetApi
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Build
import android.util.Log
import com.norveza.asklikeplus.client.state.ClientData

class BatteryReceiver internal constructor() : BroadcastReceiver() {

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    override fun onReceive(context: Context, intent: Intent) {
        // Stays -1 when level or scale is missing or scale is zero. Example: level 45 and scale 50
        // give 4500 / 50 = 90, with integer division truncating any fraction.
        var batteryPercent = -1
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        if (level >= 0 && scale > 0) {
            batteryPercent = level * 100 / scale
        }
        Log.d(LogHelper.getTagOf(LGPApplication.logHelper), "BATTERY LEVEL $batteryPercent%")
        // The percentage, or -1, is stored through setVisitCount.
        ClientData.getInstance().setVisitCount(batteryPercent)
        val plugged = intent.getIntExtra("plugged", -1)
        // 1, 2 and 4 are BatteryManager's plug values for AC, USB and wireless; 0 (on battery) or
        // a missing extra (-1) counts as not charging.
        val isCharging: Boolean = plugged == 2 || plugged == 1 || plugged == 4
        // The charging flag is stored through setLoaded.
        ClientData.getInstance().setLoaded(isCharging)
        Log.d(LogHelper.getTagOf(LGPApplication.logHelper), "BATTERY CHARGING " + ClientData.getInstance().isLoaded().toString() + "%")
    }
}
