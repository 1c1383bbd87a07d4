/*
 * Receives ad lifecycle callbacks for one AdMobProvider and forwards each one as a log message
 * through the owner's logMessage. Only a successful load leads to any further action.
 */
package ads

import com.google.android.gms.ads.AdListener

internal class AdMobListener(private val owner: AdMobProvider) : AdListener() {

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onAdFailedToLoad(errorCode: Int) {
        super.onAdFailedToLoad(errorCode)
        owner.logMessage("Ошибка загрузки рекламы.")
    }

    /**
     * A finished load is what makes the ad appear, because the owner's showLoadedAd is called here
     * and not in showAd.
     */
    override fun onAdLoaded() {
        super.onAdLoaded()
        owner.logMessage("Реклама успешно загружена.")
        owner.showLoadedAd()
    }

    override fun onAdOpened() {
        super.onAdOpened()
        owner.logMessage("Реклама в процессе показа..")
    }

    override fun onAdLeftApplication() {
        super.onAdLeftApplication()
        owner.logMessage("Пользователь перешел по баннеру.")
    }

    override fun onAdClosed() {
        super.onAdClosed()
        owner.logMessage("Реклама закрыта пользователем.")
    }


}
