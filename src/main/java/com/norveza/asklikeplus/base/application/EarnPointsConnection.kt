/*
 * ServiceConnection for EarnPointsServiceImpl that passes the service's API to EarnPointsApiHolder
 * on connect and clears it on disconnect. If the binder cast fails with ClassCastException, it
 * posts an unbind and then a bind on the calling looper. Retries are limited to five over the
 * object's whole life, because retryCount only ever increases. Any other throwable is rethrown
 * while retries remain. Once the five retries are used, failures are only printed and reported to
 * analytics.
 */
package com.norveza.asklikeplus.base.application

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import app.events.AnalyticsEvents
import com.norveza.asklikeplus.service.EarnPointsApiHolder
import com.norveza.asklikeplus.service.EarnPointsBinder

class EarnPointsConnection(internal val application: LGPApplication) : ServiceConnection {

    /**
     * Counts retries across every connection made through this object.
     */
    private var retryCount: Int = 0
    private val maxRetries: Int = 5

    override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
        LogHelper.logOf(LGPApplication.logHelper, "Приконектились к сервису накрутки баллов")
        try {
            val earnPointsBinder: EarnPointsBinder = iBinder as EarnPointsBinder
            EarnPointsApiHolder.getInstance().setApi(earnPointsBinder.getApi())
        } catch (t: Throwable) {
            t.printStackTrace()
            AnalyticsEvents.logEarnPointsBindError(t)
            // On a binder of the wrong type, rebind up to maxRetries times
            if (retryCount < maxRetries) {
                retryCount += 1
                when (t) {
                    is ClassCastException -> {
                        // Posting runs the unbind and then the bind after this callback returns,
                        // in that order, on the current thread's looper.
                        val handler: Handler = Handler(Looper.myLooper())
                        handler.post(UnbindTask(owner = this, connection = this))
                        handler.post(BindTask(owner = this, connection = this))
                    }
                    else -> throw t
                }
            }
        }
    }

    override fun onServiceDisconnected(componentName: ComponentName) {
        LogHelper.logOf(LGPApplication.logHelper, "Отконектились от сервиса накрутки баллов")
        // The API is cleared, so callers of EarnPointsApiHolder see no API until the next connect.
        EarnPointsApiHolder.getInstance().clearApi()
    }
}
