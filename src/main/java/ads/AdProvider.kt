/*
 * Contract for ad sources. The name is the key for configured frequencies and for stored counters.
 */
package ads

import android.app.Activity

abstract class AdProvider {

    abstract fun showAd(activity: Activity): Boolean

    abstract val isAvailable: Boolean

    abstract val name: String
}
