/*
 * Loads app offers and confirms single offers for AppsOffersView, pushing progress and results
 * through viewState. Each request runs under a string flag from the base presenter. While that
 * flag is set, a repeat call is ignored, and the subscription is saved under the same key. Success
 * and error outcomes go to separate action objects that receive this presenter.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.appsOffers

import com.arellomobile.mvp.InjectViewState
import com.lanmelor.asklikesdk.backend.workers.adsdata.AdsReview
import com.norveza.asklikeplus.client.RxClient
import com.norveza.asklikeplus.client.state.ClientData
import com.norveza.asklikeplus.mvp.RxMvpPresenter

@InjectViewState
class AppsOffersPresenter : RxMvpPresenter<AppsOffersView>() {

    companion object {
        private const val loadFlag: String = "load"

        private fun getLoadFlag(): String {
            return loadFlag
        }

        /**
         * Lets code outside the presenter clear a flag through disableFlag.
         */
        fun releaseFlag(p: AppsOffersPresenter, flag: String): Unit {
            p.disableFlag(flag)
        }
    }

    override fun onFirstViewAttach(): Unit {
        super.onFirstViewAttach()

        // A cached pack with at least one item is shown at once; a null or empty one starts a
        // network load.
        val pack = ClientData.getInstance().status

        if (pack != null && pack.items.isNotEmpty())
            viewState.setAds(pack)
        else
            loadAds()
    }


    fun loadAds(): Unit {
        if (!getFlag(getLoadFlag())) {
            enableFlag(getLoadFlag())
            unsubscribe(getLoadFlag())

            viewState.onLoadStep(LoadStep.START_LOAD)

            save(
                getLoadFlag(),
                RxClient.loadAdsOffers()
                    .subscribe(AppsOffersLoadSuccessAction(this), AppsOffersLoadErrorAction(this))
            )
        }
    }

    fun confirmOffer(id: Int): Unit {
        // Uses a key per item, e.g. id 42 gives "confirm_42", so different offers can confirm at
        // once while the same offer cannot start twice.
        val flag = "confirm_$id"

        if (!getFlag(flag)) {
            enableFlag(flag)
            unsubscribe(flag)

            viewState.onConfirmStep(AppsOffersConfirmStep.START_CONFIRM, id)

            save(
                flag,
                RxClient.confirmAdsOffer(AdsReview(id))
                    .subscribe(
                        AppsOffersConfirmSuccessAction(this, flag, id),
                        AppsOffersConfirmErrorAction(this, flag, id)
                    )
            )
        }
    }
}
