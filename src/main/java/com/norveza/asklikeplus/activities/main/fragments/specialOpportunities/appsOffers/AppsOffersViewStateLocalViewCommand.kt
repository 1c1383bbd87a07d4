/*
 * Defines one ViewCommand per AppsOffersView method, each pairing a state strategy and a tag with
 * an apply that replays the call. AppsOffersViewState hands a constant and its params object to
 * its command log. On delivery or restore, apply casts the untyped params back to the matching
 * params class and calls the same-named view method with the stored fields.
 */
package com.norveza.asklikeplus.activities.main.fragments.specialOpportunities.appsOffers

import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategy

@Suppress("SpellCheckingInspection")
enum class AppsOffersViewStateLocalViewCommand constructor(strategyType: Class<out StateStrategy>, tag: String) :
    ViewCommand<AppsOffersView> {
    onLoadStep(AddToEndSingleStrategy::class.java, "onLoadStep") {
        override fun apply(param: AppsOffersView, appsOffersViewStateOnLoadStepParams: Any?) {
            // A params object of another class makes this cast throw ClassCastException, so the
            // constant and its params must come from the same AppsOffersViewState method.
            param
                .onLoadStep(
                    (appsOffersViewStateOnLoadStepParams as AppsOffersViewStateOnLoadStepParams).step
                )
        }
    },
    setAds(AddToEndSingleStrategy::class.java, "setAds") {
        override fun apply(param: AppsOffersView, appsOffersViewStateSetAdsParams: Any?) {
            param
                .setAds(
                    (appsOffersViewStateSetAdsParams as AppsOffersViewStateSetAdsParams).ads
                )
        }
    },
    setLoadError(SkipStrategy::class.java, "setLoadError") {
        override fun apply(
            param: AppsOffersView,
            appsOffersViewStateSetLoadErrorParams: Any?
        ) {
            param
                .setLoadError(
                    (appsOffersViewStateSetLoadErrorParams as AppsOffersViewStateSetLoadErrorParams).error
                )
        }
    },
    onConfirmStep(AddToEndSingleStrategy::class.java, "onConfirmStep") {
        override fun apply(
            param: AppsOffersView,
            stateOnConfirmStepParams: Any?
        ) {
            // The cast on the first argument smart-casts the parameter, so index is read without a
            // second cast.
            param
                .onConfirmStep(
                    (stateOnConfirmStepParams as AppsOffersViewStateOnConfirmStepParams).step,
                    stateOnConfirmStepParams.index
                )
        }
    },
    /**
     * This is the only constant with AddToEndStrategy, so every onConfirmed call is kept for
     * replay rather than just the latest.
     */
    onConfirmed(AddToEndStrategy::class.java, "onConfirmed") {
        override fun apply(param: AppsOffersView, stateOnConfirmedParams: Any?) {
            param
                .onConfirmed((stateOnConfirmedParams as AppsOffersViewStateOnConfirmedParams).points)
        }
    },
    setConfirmResult(SkipStrategy::class.java, "setConfirmResult") {
        override fun apply(
            param: AppsOffersView,
            stateSetConfirmResultParams: Any?
        ) {
            param
                .setConfirmResult(
                    (stateSetConfirmResultParams as AppsOffersViewStateSetConfirmResultParams).result
                )
        }
    },
    setConfirmError(SkipStrategy::class.java, "setConfirmError") {
        override fun apply(
            param: AppsOffersView,
            stateSetConfirmErrorParams: Any?
        ) {
            param
                .setConfirmError(
                    (stateSetConfirmErrorParams as AppsOffersViewStateSetConfirmErrorParams).error
                )
        }
    };

    /**
     * Both fields are set once in init from the constructor arguments and returned unchanged by
     * getTag and getStrategyType.
     */
    private val mTag: String
    private val mStateStrategyType: Class<out StateStrategy>

    init {
        this.mStateStrategyType = strategyType
        this.mTag = tag
    }

    override fun getStrategyType(): Class<out StateStrategy> = mStateStrategyType

    override fun getTag(): String = mTag

    /**
     * Left abstract so every constant must supply its own body; each one casts params to its own
     * params class.
     */
    abstract override fun apply(
        param: AppsOffersView,
        params: Any?
    )
}
