/*
 * Acts as the view the presenter talks to. Each call is recorded in mViewCommands according to its
 * strategy and then forwarded to every attached view. restoreState replays the recorded commands
 * onto a view that attaches later, so a recreated dialog sees the latest state.
 */
package com.norveza.asklikeplus.activities.main.fragments.promoCodes.dialog;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommands;

public class CheckPromoCodeView$$State extends MvpViewState<CheckPromoCodeView> implements CheckPromoCodeView {
    private ViewCommands<CheckPromoCodeView> mViewCommands = new ViewCommands<>();

    @Override
    public void restoreState(CheckPromoCodeView view) {
        // With the three single-state commands, only the last one survives. For example,
        // onStartUsePromoCode followed by onUsePromoCodeError(ALREADY_USED) leaves just the error
        // to reapply.
        if (!this.mViewCommands.isEmpty()) {
            this.mViewCommands.reapply(view);
        }
    }

    @Override
    public void getPromoCode(CheckPromoCodeView$GetPromoCodeCallback callback) {
        CheckPromoCodeView$$State$GetPromoCodeParams params = new CheckPromoCodeView$$State$GetPromoCodeParams(this, callback);
        // Recording happens before the attached-views check, so a call made while no view is
        // attached is still kept for later replay under its strategy. For getPromoCode,
        // SkipStrategy keeps nothing.
        this.mViewCommands.beforeApply(CheckPromoCodeView$$State$LocalViewCommand.getPromoCode, params);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (CheckPromoCodeView view : this.mViews) {
                view.getPromoCode(callback);
            }
            // afterApply runs only when at least one view actually received the call.
            this.mViewCommands.afterApply(CheckPromoCodeView$$State$LocalViewCommand.getPromoCode, params);
        }
    }

    @Override
    public void onStartUsePromoCode() {
        // This command has no arguments, so no params holder is built and null is recorded.
        this.mViewCommands.beforeApply(CheckPromoCodeView$$State$LocalViewCommand.onStartUsePromoCode, null);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (CheckPromoCodeView view : this.mViews) {
                view.onStartUsePromoCode();
            }
            this.mViewCommands.afterApply(CheckPromoCodeView$$State$LocalViewCommand.onStartUsePromoCode, null);
        }
    }

    @Override
    public void onUsePromoCodeSuccess(int points) {
        // The points are wrapped in a holder so that replay passes the same value to a later view.
        CheckPromoCodeView$$State$OnUsePromoCodeSuccessParams params = new CheckPromoCodeView$$State$OnUsePromoCodeSuccessParams(this, points);
        this.mViewCommands.beforeApply(CheckPromoCodeView$$State$LocalViewCommand.onUsePromoCodeSuccess, params);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (CheckPromoCodeView view : this.mViews) {
                view.onUsePromoCodeSuccess(points);
            }
            this.mViewCommands.afterApply(CheckPromoCodeView$$State$LocalViewCommand.onUsePromoCodeSuccess, params);
        }
    }

    @Override
    public void onUsePromoCodeError(CheckPromoCodeView$Error error) {
        CheckPromoCodeView$$State$OnUsePromoCodeErrorParams params = new CheckPromoCodeView$$State$OnUsePromoCodeErrorParams(this, error);
        this.mViewCommands.beforeApply(CheckPromoCodeView$$State$LocalViewCommand.onUsePromoCodeError, params);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (CheckPromoCodeView view : this.mViews) {
                view.onUsePromoCodeError(error);
            }
            this.mViewCommands.afterApply(CheckPromoCodeView$$State$LocalViewCommand.onUsePromoCodeError, params);
        }
    }
}
