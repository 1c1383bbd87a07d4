/*
 * Declares the screen contract for loading and confirming app offers. A presenter calls these
 * methods on AppsOffersViewState, which forwards them to attached views and records them for
 * replay. Each method's strategy sets how it is replayed: AddToEndSingleStrategy keeps only the
 * latest call of that method, AddToEndStrategy keeps every call in order, and SkipStrategy keeps
 * none.
 */
package com.norveza.asklikeplus.activities.main.fragments.specialOpportunities.appsOffers

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.lanmelor.asklikesdk.backend.workers.adsdata.AdsPack
import com.lanmelor.asklikesdk.backend.workers.adsdata.AfterConfirmAdsReview

interface AppsOffersView : MvpView {

    enum class LoadError {
        SMT_WENT_WRONG,
        BACKEND_EXCEPTION,
        IO_EXCEPTION
    }

    enum class LoadStep {
        START_LOAD,
        STOP_LOAD
    }

    enum class ConfirmError {
        SMT_WENT_WRONG,
        BACKEND_EXCEPTION,
        IO_EXCEPTION,
        INVALID_ADS_TYPE
    }

    enum class ConfirmStep {
        START_CONFIRM,
        STOP_CONFIRM
    }

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun onLoadStep(step: LoadStep)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAds(ads: AdsPack)

    @StateStrategyType(SkipStrategy::class)
    fun setLoadError(error: LoadError)

    /**
     * index is carried unchanged to the view and replayed with step, so a restored view sees the
     * last step together with its index.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun onConfirmStep(step: ConfirmStep, index: Int)

    @StateStrategyType(AddToEndStrategy::class)
    fun onConfirmed(points: Int)

    @StateStrategyType(SkipStrategy::class)
    fun setConfirmResult(result: AfterConfirmAdsReview)

    @StateStrategyType(SkipStrategy::class)
    fun setConfirmError(error: ConfirmError)

}
