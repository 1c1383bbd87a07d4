/*
 * Decides on each call whether an ad should be shown. It checks the profile's isShowAds flag and
 * throttles calls with an in-memory counter against the configured frequency. It then rebuilds
 * AdsManager's pool from the config map, asks the pool for the next provider, and shows that
 * provider's ad in the current activity. The counter lives only in this object, so it starts again
 * from frequency minus two in every new process.
 */
package ads

import com.norveza.asklikeplus.base.application.ActivityTracker
import com.norveza.asklikeplus.client.state.ClientData
import com.norveza.asklikeplus.client.state.ConfigReader
import utils.log.Logger

object AdsHelper {

    private const val tag = "AdsHelper"
    private var fallbackFrequency = 7

    /**
     * Starting two below the frequency makes the first ad come sooner. With frequency 7 the
     * counter goes 5, 6, 7, 8 over three skipped calls, and the fourth call shows an ad.
     */
    private var showCounter: Int = frequency - 2

    fun tryShowAd(): Boolean {
        if (!isAdsEnabled()) {
            return false
        }
        if (!shouldSkipAd()) {
            incrementCounter()
            return false
        }
        val frequencies = loadFrequencies()
        if (frequencies == null) {
            logMessage("frequencies null!")
            return false
        }

        AdsManager.updateFrequencies(frequencies)

        val holder = AdsManager.getNextHolder()
        if (holder == null) {
            logMessage("holder null!")
            return false
        }

        val activity = ActivityTracker.instance.currentActivity
        if (activity == null) {
            logMessage("activity null!")
            return false
        }

        val result = holder.showAd(activity)

        AdsManager.recordShown(holder)

        if (result) {
            // A successful show resets the counter to 0. With frequency 7, the next eight calls
            // only count up to 8, and the ninth call shows again. A failed show leaves the counter
            // above the frequency, so the very next call retries.
            incrementCounter()
        }
        return result
    }

    private fun isAdsEnabled(): Boolean {
        return try {
            ClientData.getInstance().profile.accessLevelProperties.isShowAds
        } catch (e: Throwable) {
            true
        }
    }


    // An ad may be shown only once the counter has passed the configured frequency
    private fun shouldSkipAd(): Boolean {
        if (showCounter > frequency) {
            return true
        }
        return false
    }

    private fun incrementCounter() {
        if (showCounter > frequency) {
            showCounter = 0
        } else {
            showCounter += 1
        }
    }

    private val frequency: Int
        get() = try {
            ConfigReader.getInstance().showAdsFrequency
        } catch (e: Throwable) {
            fallbackFrequency
        }

    private fun loadFrequencies(): HashMap<String, Int>? {
        return try {
            ConfigReader.getInstance().adsFrequencies
        } catch (e: NullPointerException) {
            null
        }
    }

    private fun logMessage(message: String) {
        Logger.info(tag, message, javaClass.simpleName, tag)
    }

}
