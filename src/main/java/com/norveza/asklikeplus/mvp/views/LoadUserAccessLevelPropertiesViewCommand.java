/*
 * Replayable commands for LoadUserAccessLevelPropertiesView, one constant for each view method.
 * Each uses SSEStrategy, and its tag is the method name. SSEStrategy classifies by tag prefix:
 * onStart gives START, onSuccessLoad gives SUCCESS and onFailureLoad gives FAILURE. apply casts
 * the stored parameter object and calls the matching view method.
 */
package com.norveza.asklikeplus.mvp.views;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;
import com.norveza.asklikeplus.mvp.strategies.SSEStrategy;

enum LoadUserAccessLevelPropertiesViewCommand implements ViewCommand<LoadUserAccessLevelPropertiesView> {

    onStartLoadUserAccessLevelProperties(SSEStrategy.class, "onStartLoadUserAccessLevelProperties") {
        @Override
        public void apply(LoadUserAccessLevelPropertiesView mvpView, Object param) {
            mvpView.onStartLoadUserAccessLevelProperties();
        }
    },
    onSuccessLoad(SSEStrategy.class, "onSuccessLoad") {
        @Override
        public void apply(LoadUserAccessLevelPropertiesView mvpView, Object param) {
            // param must be a LoadUserAccessLevelPropertiesOnSuccessLoadParams; any other type
            // throws ClassCastException.
            mvpView.onSuccessLoad(((LoadUserAccessLevelPropertiesOnSuccessLoadParams) param).properties);
        }
    },
    onFailureLoad(SSEStrategy.class, "onFailureLoad") {
        @Override
        public void apply(LoadUserAccessLevelPropertiesView mvpView, Object param) {
            mvpView.onFailureLoad(((LoadUserAccessLevelPropertiesOnFailureLoadParams) param).error);
        }
    };

    private Class<? extends StateStrategy> mStateStrategyType;
    /**
     * Read by SSEStrategy through getTag; its prefix decides how the command is kept.
     */
    private String mTag;

    LoadUserAccessLevelPropertiesViewCommand(Class<? extends StateStrategy> mStateStrategyType, String mTag) {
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
