/*
 * Runnable that unbinds the given connection from the application held by owner;
 * EarnPointsConnection posts it just before a BindTask.
 */
package com.norveza.asklikeplus.base.application

import android.content.ServiceConnection

class UnbindTask (val owner: EarnPointsConnection,
                  val connection: EarnPointsConnection)
    : Runnable {
    override fun run() {
        owner.application.unbindService(connection as ServiceConnection)
    }
}
