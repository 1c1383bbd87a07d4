/*
 * Stands between the presenter and its attached views. Each AppsOffersView call is recorded in
 * mViewCommands according to its strategy, then forwarded to every attached view. A view attached
 * later gets the recorded commands through restoreState and catches up on the load and confirm
 * state. Every method follows one pattern: wrap the arguments in a params object, call
 * beforeApply, deliver the call to each view, then call afterApply only when a view was attached.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.appsOffers

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommands
import com.lanmelor.asklikesdk.backend.workers.adsdata.AdsPack
import com.lanmelor.asklikesdk.backend.workers.adsdata.AfterConfirmAdsReview

class `AppsOffersView$$State` : MvpViewState<AppsOffersView>(), AppsOffersView {
    /**
     * Queue of recorded commands; each command's strategy decides what the queue keeps or
     * replaces.
     */
    private val mViewCommands = ViewCommands<AppsOffersView>()

    override fun restoreState(view: AppsOffersView) {
        // A new view gets the recorded commands in queue order; when nothing is recorded, nothing
        // happens.
        if (!mViewCommands.isEmpty()) {
            mViewCommands.reapply(view)
        }
    }

    override fun onLoadStep(step: LoadStep) {
        val params = AppsOffersViewStateOnLoadStepParams(this, step)
        // beforeApply runs even with no view attached, so a kept command waits in the queue for
        // the next restoreState.
        mViewCommands.beforeApply(AppsOffersViewStateLocalViewCommand.onLoadStep, params)

        // afterApply is skipped when no view is attached, because no view has applied the command
        // yet.
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.onLoadStep(step)
            }

            mViewCommands.afterApply(AppsOffersViewStateLocalViewCommand.onLoadStep, params)
        }
    }

    override fun setAds(ads: AdsPack) {
        val params = AppsOffersViewStateSetAdsParams(this, ads)
        mViewCommands.beforeApply(AppsOffersViewStateLocalViewCommand.setAds, params)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setAds(ads)
            }

            mViewCommands.afterApply(AppsOffersViewStateLocalViewCommand.setAds, params)
        }
    }

    override fun setLoadError(error: OfferError) {
        // Under SkipStrategy the error is not kept, so a setLoadError sent while no view is
        // attached never reaches a view.
        val params = AppsOffersViewStateSetLoadErrorParams(this, error)
        mViewCommands.beforeApply(AppsOffersViewStateLocalViewCommand.setLoadError, params)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setLoadError(error)
            }

            mViewCommands.afterApply(AppsOffersViewStateLocalViewCommand.setLoadError, params)
        }
    }

    override fun onConfirmStep(step: AppsOffersConfirmStep, itemId: Int) {
        // Only the newest onConfirmStep is kept, so with two items confirming, a later view sees
        // only the step from the last call.
        val params = AppsOffersViewStateOnConfirmStepParams(this, step, itemId)
        mViewCommands.beforeApply(AppsOffersViewStateLocalViewCommand.onConfirmStep, params)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.onConfirmStep(step, itemId)
            }

            mViewCommands.afterApply(AppsOffersViewStateLocalViewCommand.onConfirmStep, params)
        }
    }

    override fun onConfirmed(itemId: Int) {
        // Under AddToEndStrategy every confirmed id stays queued; confirming 3 then 7 replays
        // onConfirmed(3), then onConfirmed(7).
        val params = AppsOffersViewStateOnConfirmedParams(this, itemId)
        mViewCommands.beforeApply(AppsOffersViewStateLocalViewCommand.onConfirmed, params)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.onConfirmed(itemId)
            }

            mViewCommands.afterApply(AppsOffersViewStateLocalViewCommand.onConfirmed, params)
        }
    }

    override fun setConfirmResult(result: AfterConfirmAdsReview) {
        val params = AppsOffersViewStateSetConfirmResultParams(this, result)
        mViewCommands.beforeApply(AppsOffersViewStateLocalViewCommand.setConfirmResult, params)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setConfirmResult(result)
            }

            mViewCommands.afterApply(AppsOffersViewStateLocalViewCommand.setConfirmResult, params)
        }
    }

    override fun setConfirmError(error: AppsOffersConfirmError) {
        val params = AppsOffersViewStateSetConfirmErrorParams(this, error)
        mViewCommands.beforeApply(AppsOffersViewStateLocalViewCommand.setConfirmError, params)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setConfirmError(error)
            }

            mViewCommands.afterApply(AppsOffersViewStateLocalViewCommand.setConfirmError, params)
        }
    }
}
