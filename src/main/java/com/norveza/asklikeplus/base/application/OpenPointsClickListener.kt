/*
 * A shared click listener that posts the open-extra-points action to the event bus and ignores the
 * clicked view; a posting error is printed, not rethrown.
 */
package com.norveza.asklikeplus.base.application

import android.view.View
import com.norveza.asklikeplus.activities.main.MainAction
import events.AppEventBus as MainEventBus

internal object OpenPointsClickListener: View.OnClickListener {
    override fun onClick(v: View?) {
            try {
                MainEventBus.getBus().post(MainAction.OPEN_LIKES_CONTAINER_EXTRA_POINTS)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
    }
}
