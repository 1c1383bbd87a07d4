/*
 * Stands between the presenter and its MakeOrderView instances. Each call is first recorded in
 * mViewCommands and then forwarded to every attached view. restoreState replays the recorded
 * commands to a newly attached view, so a view that attaches late still gets what it missed. Which
 * commands stay recorded is decided by the SSEStrategy named on each command.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.questions.dialog;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommands;

public class MakeOrderView$$State extends MvpViewState<MakeOrderView> implements MakeOrderView {

    private ViewCommands<MakeOrderView> mViewCommands = new ViewCommands<>();

    @Override
    public void restoreState(MakeOrderView mvpView) {
        // Nothing recorded means nothing to replay.
        if(mViewCommands.isEmpty()) {
            return;
        }
        mViewCommands.reapply(mvpView);
    }

    @Override
    public void onError(final MakeOrderView$Error error) {
        final MakeOrderView$$State$OnErrorParams params = new MakeOrderView$$State$OnErrorParams(this, error);
        mViewCommands.beforeApply(MakeOrderView$$State$LocalViewCommand.onError, params);
        // With no view attached, the call stays recorded by beforeApply and returns before
        // afterApply runs, so restoreState can deliver it later.
        if(mViews == null || mViews.isEmpty()) {
            return;
        }
        for(MakeOrderView mvpView : mViews) {
            mvpView.onError(error);
        }
        mViewCommands.afterApply(MakeOrderView$$State$LocalViewCommand.onError, params);
    }

    @Override
    public void onSuccess(final boolean isNewUserOffline) {
        final MakeOrderView$$State$OnSuccessParams params = new MakeOrderView$$State$OnSuccessParams(this, isNewUserOffline);
        mViewCommands.beforeApply(MakeOrderView$$State$LocalViewCommand.onSuccess, params);
        if(mViews == null || mViews.isEmpty()) {
            return;
        }
        for(MakeOrderView mvpView : mViews) {
            mvpView.onSuccess(isNewUserOffline);
        }
        mViewCommands.afterApply(MakeOrderView$$State$LocalViewCommand.onSuccess, params);
    }

    @Override
    public void onStartMakingOrder() {
        // onStartMakingOrder takes no arguments, so null is recorded as its params.
        mViewCommands.beforeApply(MakeOrderView$$State$LocalViewCommand.onStartMakingOrder, null);
        if(mViews == null || mViews.isEmpty()) {
            return;
        }
        for(MakeOrderView mvpView : mViews) {
            mvpView.onStartMakingOrder();
        }
        mViewCommands.afterApply(MakeOrderView$$State$LocalViewCommand.onStartMakingOrder, null);
    }
}
