/*
 * Records and relays each CheckPromoCodeView call made by the presenter. Every method first
 * registers a command, with its params, in mViewCommands, then forwards the call to each attached
 * view, then lets the command list finish the step through afterApply. restoreState replays the
 * recorded commands onto a view, so a view that attaches later sees the latest state.
 */
package com.norveza.asklikeplus.activities.main.fragments.specialOpportunities.promoCodes.dialog;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommands;

public class CheckPromoCodeView$$State
        extends MvpViewState<CheckPromoCodeView>
        implements CheckPromoCodeView {

    @Override
    public void restoreState(CheckPromoCodeView view) {
        // An empty list means nothing has been recorded yet, so the new view receives no commands.
        if (!mViewCommands.isEmpty()) {
            mViewCommands.reapply(view);
        }
    }

    private ViewCommands<CheckPromoCodeView> mViewCommands = new ViewCommands<>();

    @Override
    public void getPromoCode(CheckPromoCodeView$GetPromoCodeCallback callback) {
        CheckPromoCodeViewStateGetPromoCodeParams params
                = new CheckPromoCodeViewStateGetPromoCodeParams(this, callback);

        // Recorded before the view check, so the call is kept according to its strategy even when
        // no view is attached.
        mViewCommands.beforeApply(CheckPromoCodeViewStateLocalViewCommand.getPromoCode, params);

        // With no views attached the method returns early: afterApply is skipped and the recorded
        // command waits for restoreState.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CheckPromoCodeView view : mViews) {
            view.getPromoCode(callback);
        }

        mViewCommands.afterApply(CheckPromoCodeViewStateLocalViewCommand.getPromoCode, params);
    }

    @Override
    public void onStartUsePromoCode() {
        // Recorded with null params because this command carries no data and its apply ignores
        // them.
        mViewCommands.beforeApply(CheckPromoCodeViewStateLocalViewCommand.onStartUsePromoCode, null);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CheckPromoCodeView view : mViews) {
            view.onStartUsePromoCode();
        }

        mViewCommands.afterApply(CheckPromoCodeViewStateLocalViewCommand.onStartUsePromoCode, null);
    }

    @Override
    public void onUsePromoCodeSuccess(int points) {
        // Points are packed here so a replay delivers the same count to a later view.
        CheckPromoCodeViewStateOnUsePromoCodeSuccessParams params
                = new CheckPromoCodeViewStateOnUsePromoCodeSuccessParams(this, points);

        mViewCommands.beforeApply(CheckPromoCodeViewStateLocalViewCommand.onUsePromoCodeSuccess, params);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CheckPromoCodeView view : mViews) {
            view.onUsePromoCodeSuccess(points);
        }

        mViewCommands.afterApply(CheckPromoCodeViewStateLocalViewCommand.onUsePromoCodeSuccess, params);
    }

    @Override
    public void onUsePromoCodeError(CheckPromoCodeView$Error error) {
        CheckPromoCodeViewStateOnUsePromoCodeErrorParams params
                = new CheckPromoCodeViewStateOnUsePromoCodeErrorParams(this, error);

        mViewCommands.beforeApply(CheckPromoCodeViewStateLocalViewCommand.onUsePromoCodeError, params);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CheckPromoCodeView view : mViews) {
            view.onUsePromoCodeError(error);
        }

        mViewCommands.afterApply(CheckPromoCodeViewStateLocalViewCommand.onUsePromoCodeError, params);
    }

}
