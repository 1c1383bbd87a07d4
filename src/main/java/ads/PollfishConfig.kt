/*
 * Holds the activity, user id, padding, device id and parent layout captured for one survey setup;
 * toString prints every field.
 */
package ads

import android.app.Activity
import android.view.ViewGroup

data class PollfishConfig(private val activity: Activity, private val userId: Int, private val padding: Int, private val deviceId: String, private val parent: ViewGroup) {

    override fun toString(): String =
            "Config(activity=$activity, userId=$userId, padding=$padding, deviceId=$deviceId, parent=$parent)"
}
