/*
 * Implements ConfirmChoiceView so that each call is both recorded and forwarded. Every method
 * first hands a LocalViewCommand, plus any params, to mViewCommands.beforeApply, then calls the
 * same method on each view in mViews, then calls afterApply. restoreState replays the recorded
 * commands onto a view that attaches later. The call is therefore recorded even when no view is
 * attached.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.buyPlaceInTop.dialog;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

public class ConfirmChoiceView$$State extends MvpViewState<ConfirmChoiceView> implements ConfirmChoiceView {

    /**
     * Log of commands that restoreState replays; what it keeps after each call is decided by the
     * command's strategy type.
     */
    private ViewCommands<ConfirmChoiceView> mViewCommands = new ViewCommands<>();

    @Override
    public void restoreState(ConfirmChoiceView view) {
        // When nothing has been recorded, the early return skips reapply.
        if (mViewCommands.isEmpty()) {
            return;
        }

        mViewCommands.reapply(view);
    }

    @Override
    public void onSuccess() {
        ViewCommand<ConfirmChoiceView> viewCommand = ConfirmChoiceView$$State$LocalViewCommand.onSuccess;
        // Recording happens before the attached-view check, so a call made while no view is
        // attached can still be replayed later.
        mViewCommands.beforeApply(viewCommand, null);

        // With no attached views the method returns here, so afterApply runs only when at least
        // one view actually received the call.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ConfirmChoiceView mView : mViews) {
            mView.onSuccess();
        }

        // afterApply runs only after every attached view has been called.
        mViewCommands.afterApply(viewCommand, null);
    }

    @Override
    public void onError(ConfirmChoiceView.Error error) {
        ViewCommand<ConfirmChoiceView> viewCommand = ConfirmChoiceView$$State$LocalViewCommand.onError;
        // The params object keeps the error so that a later restoreState can pass it to a newly
        // attached view.
        ConfirmChoiceView$$State$OnErrorParams params = new ConfirmChoiceView$$State$OnErrorParams(this, error);
        mViewCommands.beforeApply(viewCommand, params);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ConfirmChoiceView mView : mViews) {
            mView.onError(error);
        }

        mViewCommands.afterApply(viewCommand, params);
    }

    @Override
    public void onStartBuying() {
        ViewCommand<ConfirmChoiceView> viewCommand = ConfirmChoiceView$$State$LocalViewCommand.onStartBuying;
        mViewCommands.beforeApply(viewCommand, null);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ConfirmChoiceView mView : mViews) {
            mView.onStartBuying();
        }

        mViewCommands.afterApply(viewCommand, null);
    }

    @Override
    public void setUserName(String userName) {
        ViewCommand<ConfirmChoiceView> viewCommand = ConfirmChoiceView$$State$LocalViewCommand.setUserName;
        // The name is stored the same way, so a view that attaches later receives it through
        // restoreState.
        ConfirmChoiceView$$State$SetUserNameParams params = new ConfirmChoiceView$$State$SetUserNameParams(this, userName);
        mViewCommands.beforeApply(viewCommand, params);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ConfirmChoiceView mView : mViews) {
            mView.setUserName(userName);
        }

        mViewCommands.afterApply(viewCommand, params);
    }
}
