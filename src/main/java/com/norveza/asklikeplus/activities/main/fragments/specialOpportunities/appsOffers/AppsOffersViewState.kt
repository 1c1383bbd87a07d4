/*
 * Stands between a presenter and its views. Every AppsOffersView call is wrapped in a params
 * object, passed with its matching AppsOffersViewStateLocalViewCommand to
 * mViewCommands.beforeApply, delivered to each attached view, then passed to afterApply.
 * restoreState replays the recorded commands onto a view that attaches later, so a recreated
 * screen catches up on the load step, the ads and the confirmed points.
 */
package com.norveza.asklikeplus.activities.main.fragments.specialOpportunities.appsOffers

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommands
import com.lanmelor.asklikesdk.backend.workers.adsdata.AdsPack
import com.lanmelor.asklikesdk.backend.workers.adsdata.AfterConfirmAdsReview

class AppsOffersViewState : MvpViewState<AppsOffersView>(), AppsOffersView {
    /**
     * Command log shared by every method here; which entries it keeps depends on each command's
     * strategy.
     */
    private val mViewCommands = ViewCommands<AppsOffersView>()

    public override fun restoreState(view: AppsOffersView) {
            // An empty log has nothing to replay; otherwise the kept commands are reapplied to
            // this one view in recorded order.
            if( !mViewCommands.isEmpty) mViewCommands.reapply(view)

    }

    override fun onLoadStep(step: AppsOffersView.LoadStep) {
        // Example: onLoadStep(START_LOAD) followed by onLoadStep(STOP_LOAD) under
        // AddToEndSingleStrategy leaves only STOP_LOAD to replay.
        val onLoadStepParams = AppsOffersViewStateOnLoadStepParams(this, step)
        mViewCommands.beforeApply(
            AppsOffersViewStateLocalViewCommand.onLoadStep,
            onLoadStepParams
        )
        // beforeApply has already recorded the command, so with no attached view the command is
        // only kept for restoreState and afterApply is not reached.
        if (mViews === null || mViews.isEmpty()) return
        for (view in mViews) view.onLoadStep(step)

        // Runs only after every attached view has received the call.
        mViewCommands.afterApply(
            AppsOffersViewStateLocalViewCommand.onLoadStep,
            onLoadStepParams
        )
    }

    override fun setAds(ads: AdsPack) {
        val setAdsParams = AppsOffersViewStateSetAdsParams(this, ads)
        mViewCommands.beforeApply(
            AppsOffersViewStateLocalViewCommand.setAds,
            setAdsParams
        )
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.setAds(ads)
        }
        mViewCommands.afterApply(
            AppsOffersViewStateLocalViewCommand.setAds,
            setAdsParams
        )
    }

    /**
     * Load errors use SkipStrategy, so they reach only the views attached now, and a view that
     * attaches later does not see the error again.
     */
    override fun setLoadError(error: AppsOffersView.LoadError) {
        val setLoadErrorParams = AppsOffersViewStateSetLoadErrorParams(this, error)
        mViewCommands.beforeApply(
            AppsOffersViewStateLocalViewCommand.setLoadError,
            setLoadErrorParams
        )
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.setLoadError(error)
        }

        mViewCommands.afterApply(
            AppsOffersViewStateLocalViewCommand.setLoadError,
            setLoadErrorParams
        )
    }

    override fun onConfirmStep(step: AppsOffersView.ConfirmStep, index: Int) {
        val onConfirmStepParams =
            AppsOffersViewStateOnConfirmStepParams(this, step, index)
        mViewCommands.beforeApply(
            AppsOffersViewStateLocalViewCommand.onConfirmStep,
            onConfirmStepParams
        )
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.onConfirmStep(step, index)
        }
        mViewCommands.afterApply(
            AppsOffersViewStateLocalViewCommand.onConfirmStep,
            onConfirmStepParams
        )
    }

    /**
     * onConfirmed uses AddToEndStrategy, so each call stays in the log: onConfirmed(10) followed
     * by onConfirmed(5) replays as both calls, in that order.
     */
    override fun onConfirmed(points: Int) {
        val mStateOnConfirmedParams = AppsOffersViewStateOnConfirmedParams(this, points)
        mViewCommands.beforeApply(
            AppsOffersViewStateLocalViewCommand.onConfirmed,
            mStateOnConfirmedParams
        )
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.onConfirmed(points)
        }
        mViewCommands.afterApply(
            AppsOffersViewStateLocalViewCommand.onConfirmed,
            mStateOnConfirmedParams
        )
    }

    /**
     * Like setConfirmError, the result is delivered only to views attached at call time.
     */
    override fun setConfirmResult(resultConfirm: AfterConfirmAdsReview) {
        val mStateSetConfirmResultParams =
            AppsOffersViewStateSetConfirmResultParams(this, resultConfirm)
        mViewCommands.beforeApply(
            AppsOffersViewStateLocalViewCommand.setConfirmResult,
            mStateSetConfirmResultParams
        )
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.setConfirmResult(resultConfirm)
        }
        mViewCommands.afterApply(
            AppsOffersViewStateLocalViewCommand.setConfirmResult,
            mStateSetConfirmResultParams
        )
    }

    override fun setConfirmError(error: AppsOffersView.ConfirmError) {
        val setConfirmErrorParams = AppsOffersViewStateSetConfirmErrorParams(this, error)
        mViewCommands.beforeApply(
            AppsOffersViewStateLocalViewCommand.setConfirmError,
            setConfirmErrorParams
        )
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.setConfirmError(error)

        mViewCommands.afterApply(
            AppsOffersViewStateLocalViewCommand.setConfirmError,
            setConfirmErrorParams
        )
    }
}
