/*
 * Buffers the load-points view calls so views attached later can be brought up to date. Each call
 * is first recorded in mViewCommands through beforeApply, then forwarded to every attached view,
 * then passed to afterApply. restoreState replays the recorded commands onto a newly attached
 * view. The strategy each command carries decides which recorded commands are kept.
 */
package com.norveza.asklikeplus.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.lanmelor.asklikesdk.backend.workers.common.results2.UserPointsData;

/**
 * @see com.norveza.asklikeplus.mvp.views.LoadUserPointsView
 * @see com.arellomobile.mvp.viewstate.MvpViewState
 */
public class LoadUserPointsView$$State extends MvpViewState<LoadUserPointsView> implements LoadUserPointsView {

	private ViewCommands<LoadUserPointsView> mViewCommands = new ViewCommands<>();

	@Override
	public void restoreState(LoadUserPointsView view) {
		// With nothing recorded there is nothing to replay.
		if (mViewCommands.isEmpty()) {
			return;
		}
		mViewCommands.reapply(view);
	}

	@Override
	public void onStartLoadUserPointsData() {
		// The command is recorded before the attached-view check, so it is kept for replay even
		// when no view is attached; in that case afterApply is skipped.
		mViewCommands.beforeApply(LoadUserPointsViewCommand.onStartLoadUserPointsData, null);
		if (mViews == null || mViews.isEmpty()) {
			return;
		}
		for (LoadUserPointsView view : mViews) {
			view.onStartLoadUserPointsData();
		}
		mViewCommands.afterApply(LoadUserPointsViewCommand.onStartLoadUserPointsData, null);
	}

	@Override
	public void onSuccessLoad(UserPointsData data) {
		// The data is wrapped in a params object so the recorded command can hand the same object
		// to views attached later.
		OnSuccessLoadParams stateParams = new OnSuccessLoadParams(this, data);
		mViewCommands.beforeApply(LoadUserPointsViewCommand.onSuccessLoad, stateParams);
		if (mViews == null || mViews.isEmpty()) {
			return;
		}
		for (LoadUserPointsView view : mViews) {
			view.onSuccessLoad(data);
		}
		mViewCommands.afterApply(LoadUserPointsViewCommand.onSuccessLoad, stateParams);
	}

	@Override
	public void onFailureLoad(LoadUserPointsView.Error error) {
		OnFailureLoadParams stateParams = new OnFailureLoadParams(this, error);
		mViewCommands.beforeApply(LoadUserPointsViewCommand.onFailureLoad, stateParams);
		if (mViews == null || mViews.isEmpty()) {
			return;
		}
		for (LoadUserPointsView view : mViews) {
			view.onFailureLoad(error);
		}
		mViewCommands.afterApply(LoadUserPointsViewCommand.onFailureLoad, stateParams);
	}
}
