/*
 * When run, starts loading user points and hands the subscription to ClientReset, with no result
 * handlers attached.
 */
package com.norveza.asklikeplus.base.application

import com.norveza.asklikeplus.client.ClientReset
import com.norveza.asklikeplus.client.RxClient

internal object LoadPointsRunnable: Runnable {
    override fun run() {
        ClientReset.addSubscription(RxClient.loadUserPoints().subscribe())
    }
}
