/*
 * Declares the screen's display calls and how the view state keeps each one for replay. Progress
 * steps and the ad pack use AddToEndSingleStrategy, which keeps only the newest of each. Errors
 * and the confirm result use SkipStrategy and reach only views attached at the time. onConfirmed
 * uses AddToEndStrategy, so every confirmed id is replayed.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.appsOffers

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.lanmelor.asklikesdk.backend.workers.adsdata.AdsPack
import com.lanmelor.asklikesdk.backend.workers.adsdata.AfterConfirmAdsReview

interface AppsOffersView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun onLoadStep(step: LoadStep)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAds(ads: AdsPack)

    @StateStrategyType(SkipStrategy::class)
    fun setLoadError(error: OfferError)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun onConfirmStep(step: AppsOffersConfirmStep, itemId: Int)

    @StateStrategyType(AddToEndStrategy::class)
    fun onConfirmed(itemId: Int)

    @StateStrategyType(SkipStrategy::class)
    fun setConfirmResult(result: AfterConfirmAdsReview)

    @StateStrategyType(SkipStrategy::class)
    fun setConfirmError(error: AppsOffersConfirmError)
}
