/*
 * Defines one replayable command for each AppsOffersView method. Each command pairs the strategy
 * class from the interface with a tag equal to the method name. The view state stores a command
 * with a params object. apply unpacks that object and calls the matching view method, which lets
 * the ViewCommands queue repeat calls on a view later.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.appsOffers

import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategy

/**
 * The constructor values back getStrategyType and getTag, which the command queue reads when
 * deciding what to keep.
 */
enum class AppsOffersViewStateLocalViewCommand(private val mStateStrategyType: Class<out StateStrategy>, private val mTag: String) : ViewCommand<AppsOffersView> {
    onLoadStep(AddToEndSingleStrategy::class.java, "onLoadStep") {
        override fun apply(view: AppsOffersView, params: Any?) {
            // params must be the matching params class; any other type throws ClassCastException
            // at replay.
            view.onLoadStep((params as AppsOffersViewStateOnLoadStepParams).arg0)
        }
    },
    setAds(AddToEndSingleStrategy::class.java, "setAds") {
        override fun apply(view: AppsOffersView, params: Any?) {
            view.setAds((params as AppsOffersViewStateSetAdsParams).arg0)
        }
    },
    setLoadError(SkipStrategy::class.java, "setLoadError") {
        override fun apply(view: AppsOffersView, params: Any?) {
            view.setLoadError((params as AppsOffersViewStateSetLoadErrorParams).arg0)
        }
    },
    onConfirmStep(AddToEndSingleStrategy::class.java, "onConfirmStep") {
        override fun apply(view: AppsOffersView, params: Any?) {
            // Both arguments travel in one params object: arg0 carries the step and arg1 the item
            // id.
            val tt = params as AppsOffersViewStateOnConfirmStepParams
            view.onConfirmStep(tt.arg0, tt.arg1 )
        }
    },
    onConfirmed(AddToEndStrategy::class.java, "onConfirmed") {
        override fun apply(view: AppsOffersView, params: Any?) {
            view.onConfirmed((params as AppsOffersViewStateOnConfirmedParams).arg0)
        }
    },
    setConfirmResult(SkipStrategy::class.java, "setConfirmResult") {
        override fun apply(view: AppsOffersView, params: Any?) {
            view.setConfirmResult((params as AppsOffersViewStateSetConfirmResultParams).arg0)
        }
    },
    setConfirmError(SkipStrategy::class.java, "setConfirmError") {
        override fun apply(view: AppsOffersView, params: Any?) {
            view.setConfirmError((params as AppsOffersViewStateSetConfirmErrorParams).arg0)
        }
    };

    override fun getStrategyType(): Class<out StateStrategy> {
        return mStateStrategyType
    }

    override fun getTag(): String {
        return mTag
    }
}
