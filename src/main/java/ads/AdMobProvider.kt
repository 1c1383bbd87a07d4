/*
 * Shows interstitial ads in two stages. First, showAd builds a fresh interstitial with a default
 * request and starts loading it. Later, AdMobListener calls showLoadedAd once loading has
 * finished. The interstitial is kept in one field between the two stages, so each new showAd call
 * replaces the previous one.
 */
package ads

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import utils.log.Logger

class AdMobProvider : AdProvider() {

    private var interstitialAd: InterstitialAd? = null

    /**
     * Returns true as soon as loading has started. Whether the ad is actually shown is only known
     * later, in the listener.
     */
    override fun showAd(activity: Activity): Boolean {
        logMessage("Пытаемся показать рекламу admob")
        loadAd(activity, buildAdRequest())
        return true
    }

    private fun buildAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    private fun loadAd(activity: Activity, request: AdRequest) {
        interstitialAd = InterstitialAd(activity).apply {
            setAdUnitId(AdUnitIdSource.adUnitId)
            loadAd(request)
            adListener = AdMobListener(this@AdMobProvider)
        }
    }

    internal fun showLoadedAd() {
        interstitialAd?.run {
            if (isLoaded) {
                show()
            }
        }
    }

    companion object AdUnitIdSource {
        const val adUnitId = "ca-app-pub-0000000000000000/0000000000"
    }

    override val isAvailable = true

    override val name = "admob"

    internal fun logMessage(message: String) {
        Logger.info("balolam", message, "AdMobController", "ads")
    }
}
