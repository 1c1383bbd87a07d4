/*
 * View-state proxy for LoadTopStateView. Each call is recorded as a command in mViewCommands and
 * then forwarded to every attached view. restoreState replays the recorded commands to a view that
 * attaches later. Together with the parameter objects, this lets a view that missed a call still
 * see the latest start, success or failure.
 */
package com.norveza.asklikeplus.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.lanmelor.asklikesdk.backend.workers.top.data.UserTopState;

public class LoadTopStateView$$State extends MvpViewState<LoadTopStateView> implements LoadTopStateView {

    private ViewCommands<LoadTopStateView> mViewCommands = new ViewCommands<>();

    @Override
    public void restoreState(LoadTopStateView view) {
        // Nothing to replay if no command has been recorded yet.
        if (!mViewCommands.isEmpty()) {
            mViewCommands.reapply(view);
        }
    }

    @Override
    public void onStartLoadTopState() {
        // Recorded before the empty check so the command is kept even when no view is attached.
        mViewCommands.beforeApply(LoadTopStateViewCommand.onStartLoadTopState, null);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (LoadTopStateView view : mViews) {
            view.onStartLoadTopState();
        }
        // Skipped when no view is attached, because the early return exits first.
        mViewCommands.afterApply(LoadTopStateViewCommand.onStartLoadTopState, null);
    }

    @Override
    public void onSuccess(UserTopState state) {
        // Built before the view check so the state is stored even if no view receives it now.
        LoadTopStateOnSuccessParams params = new LoadTopStateOnSuccessParams(this, state);
        mViewCommands.beforeApply(LoadTopStateViewCommand.onSuccess, params);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (LoadTopStateView view : mViews) {
            view.onSuccess(state);
        }
        mViewCommands.afterApply(LoadTopStateViewCommand.onSuccess, params);
    }

    @Override
    public void onFailure(LoadTopStateView.Error error) {
        LoadTopStateOnFailureParams params = new LoadTopStateOnFailureParams(this, error);
        mViewCommands.beforeApply(LoadTopStateViewCommand.onFailure, params);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (LoadTopStateView view : mViews) {
            view.onFailure(error);
        }
        mViewCommands.afterApply(LoadTopStateViewCommand.onFailure, params);
    }
}
