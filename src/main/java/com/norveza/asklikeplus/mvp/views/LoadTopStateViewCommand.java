/*
 * Replayable commands for LoadTopStateView, one constant for each view method. Each uses
 * SSEStrategy and has a tag equal to its method name. SSEStrategy classifies commands by the
 * prefix of that tag, so renaming a tag changes which commands are kept. apply unpacks the stored
 * parameter object and calls the matching view method.
 */
package com.norveza.asklikeplus.mvp.views;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;
import com.norveza.asklikeplus.mvp.strategies.SSEStrategy;

enum LoadTopStateViewCommand implements ViewCommand<LoadTopStateView> {

    onStartLoadTopState(SSEStrategy.class, "onStartLoadTopState") {
        @Override
        public void apply(LoadTopStateView mvpView, Object param) {
            mvpView.onStartLoadTopState();
        }
    },
    onSuccess(SSEStrategy.class, "onSuccess") {
        @Override
        public void apply(LoadTopStateView mvpView, Object param) {
            // param must be a LoadTopStateOnSuccessParams, as the view state passes; any other
            // type throws ClassCastException.
            mvpView.onSuccess(((LoadTopStateOnSuccessParams) param).state);
        }
    },
    onFailure(SSEStrategy.class, "onFailure") {
        @Override
        public void apply(LoadTopStateView mvpView, Object param) {
            mvpView.onFailure(((LoadTopStateOnFailureParams) param).error);
        }
    };

    private Class<? extends StateStrategy> mStateStrategyType;
    private String mTag;

    LoadTopStateViewCommand(Class<? extends StateStrategy> mStateStrategyType, String mTag) {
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
