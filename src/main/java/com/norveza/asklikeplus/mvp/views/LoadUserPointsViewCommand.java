/*
 * Turns each LoadUserPointsView method into a replayable command constant. Each apply unpacks the
 * params object recorded by LoadUserPointsView$$State and calls the matching view method. Every
 * constant reports SSEStrategy as its strategy and its own method name as its tag.
 */
package com.norveza.asklikeplus.mvp.views;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;
import com.norveza.asklikeplus.mvp.strategies.SSEStrategy;

/**
 * @see com.norveza.asklikeplus.mvp.views.LoadUserPointsView
 * @see com.arellomobile.mvp.viewstate.ViewCommand
 */
enum LoadUserPointsViewCommand implements ViewCommand<LoadUserPointsView> {

	onStartLoadUserPointsData(SSEStrategy.class, "onStartLoadUserPointsData") {
		@Override
		public void apply(LoadUserPointsView mvpView, Object param) {
			// No payload is needed, so param is ignored; the state records this command with null.
			mvpView.onStartLoadUserPointsData();
		}
	},

	onSuccessLoad(SSEStrategy.class, "onSuccessLoad") {
		@Override
		public void apply(LoadUserPointsView mvpView, Object param) {
			// param must be the OnSuccessLoadParams built in onSuccessLoad; any other object makes
			// this cast throw ClassCastException.
			OnSuccessLoadParams stateParams = (OnSuccessLoadParams) param;
			mvpView.onSuccessLoad(stateParams.data);
		}
	},

	onFailureLoad(SSEStrategy.class, "onFailureLoad") {
		@Override
		public void apply(LoadUserPointsView mvpView, Object param) {
			OnFailureLoadParams stateParams = (OnFailureLoadParams) param;
			// Same pattern as onSuccessLoad, with the failure params carrying the Error value.
			mvpView.onFailureLoad(stateParams.error);
		}
	};

	private Class<? extends StateStrategy> mStateStrategyType;
	/**
	 * The tag equals the constant's own name.
	 */
	private String mTag;

	LoadUserPointsViewCommand(Class<? extends StateStrategy> mStateStrategyType, String mTag) {
		this.mStateStrategyType = mStateStrategyType;
		this.mTag = mTag;
	}

	@Override
	public Class<? extends StateStrategy> getStrategyType() {
		return mStateStrategyType;
	}

	@Override
	public String getTag() {
		return mTag;
	}
}
