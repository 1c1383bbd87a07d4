/*
 * Drives the apps-offers screen. On first attach it shows the ad status already held by
 * ClientData, or else fetches ads, and it lets the view confirm one ad by id. Each request runs
 * through RxClient, and its result enum is mapped onto view-state calls for progress, data or a
 * typed error. A named flag per request blocks re-entry until a callback clears it, and the
 * subscription is saved under the same key.
 */
package com.norveza.asklikeplus.activities.main.fragments.specialOpportunities.appsOffers

import com.arellomobile.mvp.InjectViewState
import com.lanmelor.asklikesdk.backend.workers.adsdata.AdsReview
import com.lanmelor.asklikesdk.backend.workers.ads.load.AdsLoadResult
import com.lanmelor.asklikesdk.backend.workers.adsreview.AdsConfirmResult
import com.norveza.asklikeplus.client.RxClient
import com.norveza.asklikeplus.client.state.ClientData
import com.norveza.asklikeplus.mvp.RxMvpPresenter

@InjectViewState
class AppsOffersPresenter : RxMvpPresenter<AppsOffersView>() {

    companion object {
        private const val LOAD_KEY = "load"
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Show the cached ads if there are any, otherwise load them
        val status = ClientData.getInstance().status
        // A null status, or one with no items, counts as nothing cached, so a network load starts
        // instead.
        if (status != null && status.items.isNotEmpty()) {
            viewState.setAds(status)
        } else {
            load()
        }
    }

    fun load() {

        // The flag stays set from here until either callback clears it, so calling load() while a
        // request is in flight does nothing.
        if (getFlag(LOAD_KEY)) return
        enableFlag(LOAD_KEY)

        unsubscribe(LOAD_KEY)
        viewState.onLoadStep(AppsOffersView.LoadStep.START_LOAD)

        val subscribe = RxClient.loadAds().subscribe({ result ->

            disableFlag(LOAD_KEY)
            // STOP_LOAD is sent before the outcome in both callbacks, so the view leaves its
            // progress state before it shows ads or an error.
            viewState.onLoadStep(AppsOffersView.LoadStep.STOP_LOAD)

            // Any result value not named below ends up as SMT_WENT_WRONG.
            when (result!!) {

                AdsLoadResult.OK -> viewState.setAds(result.pack)

                AdsLoadResult.IO_EXCEPTION -> viewState.setLoadError(AppsOffersView.LoadError.IO_EXCEPTION)

                AdsLoadResult.BACKEND_EXCEPTION -> viewState.setLoadError(AppsOffersView.LoadError.BACKEND_EXCEPTION)

                else -> viewState.setLoadError(AppsOffersView.LoadError.SMT_WENT_WRONG)
            }

        }, { throwable ->
            throwable.printStackTrace()

            disableFlag(LOAD_KEY)

            viewState.onLoadStep(AppsOffersView.LoadStep.STOP_LOAD)
            viewState.setLoadError(AppsOffersView.LoadError.SMT_WENT_WRONG)
        })

        save(LOAD_KEY, subscribe)
    }

    fun confirm(adsId: Int) {

        // The key includes the ad id, so different ads can be confirmed at the same time while a
        // repeat tap on the same ad is ignored; for example, ad 7 uses "confirm_7".
        val keyConfirmId = "confirm_$adsId"

        if (getFlag(keyConfirmId)) return
        enableFlag(keyConfirmId)

        unsubscribe(keyConfirmId)

        viewState.onConfirmStep(AppsOffersView.ConfirmStep.START_CONFIRM, adsId)

        val adsReview = AdsReview(adsId)

        val subscribe = RxClient.confirmAdsReview(adsReview)
                .subscribe({ result ->
                    disableFlag(keyConfirmId)

                    viewState.onConfirmStep(AppsOffersView.ConfirmStep.STOP_CONFIRM, adsId)

                    when (result!!) {

                        AdsConfirmResult.OK -> {
                            viewState.onConfirmed(adsId)
                            viewState.setConfirmResult(result.pack)
                        }

                        // An already-confirmed ad is still marked confirmed in the view, but
                        // setConfirmResult is not called.
                        AdsConfirmResult.ALREADY_CONFIRMED -> {
                            viewState.onConfirmed(adsId)
                        }

                        AdsConfirmResult.BACKEND_EXCEPTION -> viewState.setConfirmError(AppsOffersView.ConfirmError.BACKEND_EXCEPTION)

                        AdsConfirmResult.INVALID_ADS_TYPE -> viewState.setConfirmError(AppsOffersView.ConfirmError.INVALID_ADS_TYPE)

                        AdsConfirmResult.IO_EXCEPTION -> viewState.setConfirmError(AppsOffersView.ConfirmError.IO_EXCEPTION)

                        else -> viewState.setConfirmError(AppsOffersView.ConfirmError.SMT_WENT_WRONG)
                    }

                }, { throwable ->
                    disableFlag(keyConfirmId)
                    throwable.printStackTrace()

                    viewState.onConfirmStep(AppsOffersView.ConfirmStep.STOP_CONFIRM, adsId)

                    viewState.setConfirmError(AppsOffersView.ConfirmError.SMT_WENT_WRONG)
                })

        // Saved under the per-ad key, so each ad's confirm subscription is kept apart from the
        // load subscription and from other ads.
        save(keyConfirmId, subscribe)
    }
}
