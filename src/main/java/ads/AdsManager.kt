/*
 * Holds the registered ad providers and a single AdsPool. updateFrequencies must run before
 * getNextHolder, because it clears the pool and adds back only the providers whose name appears in
 * the map.
 */
package ads

import ads.adcolony.AdColonyManager

object AdsManager {

    private val holders = arrayListOf<AdProvider>()

    private val pool = AdsPool()

    /**
     * Registration order becomes the pool's insertion order, so AdMobProvider wins ties against
     * AdColonyManager.
     */
    init {
        registerHolder(AdMobProvider())
        registerHolder(AdColonyManager)
    }

    fun registerHolder(holder: AdProvider) {
        holders.add(holder)
    }

    fun updateFrequencies(map: Map<String, Int>) {
        pool.clear()
        holders.forEach {
            val frequency = map[it.name]
            if (frequency == null) {
                logDebug("$it does not exists")
            } else {
                logDebug("$it exists")
                pool.addHolder(it, frequency)
            }
        }

    }

    fun getNextHolder(): AdProvider? {
        return pool.pickBestHolder()
    }

    fun recordShown(holder: AdProvider) {
        pool.incrementCounter(holder.name)
    }

    private fun logDebug(text: String) {
        com.immersion.content.b_2.b("ads", text)
    }
}
