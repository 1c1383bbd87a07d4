/*
 * Runnable that binds EarnPointsServiceImpl with BIND_AUTO_CREATE, using the application held by
 * owner and the given connection. EarnPointsConnection posts it right after an UnbindTask to
 * rebind.
 */
package com.norveza.asklikeplus.base.application

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import com.norveza.asklikeplus.service.EarnPointsServiceImpl

class BindTask(private val owner: EarnPointsConnection, private val connection: EarnPointsConnection) : Runnable {
    override fun run() {
        val intent = Intent(owner.application, EarnPointsServiceImpl::class.java)
        owner.application.bindService(intent, connection as ServiceConnection, Context.BIND_AUTO_CREATE)
    }
}
