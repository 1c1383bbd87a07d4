/*
 * Enumerates the commands that ConfirmChoiceView$$State records and later replays. Each constant
 * calls one ConfirmChoiceView method on the view it is given and unpacks that call's argument from
 * the params object stored with the command. Each constant also carries a strategy class and a
 * tag, which getStrategyType and getTag return so ViewCommands can decide how to keep and reapply
 * it.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.buyPlaceInTop.dialog;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;
import com.norveza.asklikeplus.mvp.strategies.SSEStrategy;

/**
 * Assistant class for holding declared methods from base class
 */
enum ConfirmChoiceView$$State$LocalViewCommand implements ViewCommand<ConfirmChoiceView> {

    onSuccess(SSEStrategy.class, "onSuccess") {
        @Override
        public void apply(ConfirmChoiceView mvpView, Object param) {
            mvpView.onSuccess();
        }
    },

    onError(SSEStrategy.class, "onError") {
        @Override
        public void apply(ConfirmChoiceView mvpView, Object param) {
            // param must be the OnErrorParams built in ConfirmChoiceView$$State.onError; any other
            // object makes the cast throw ClassCastException.
            mvpView.onError(((ConfirmChoiceView$$State$OnErrorParams) param).error);
        }
    },

    onStartBuying(SSEStrategy.class, "onStartBuying") {
        @Override
        public void apply(ConfirmChoiceView mvpView, Object param) {
            mvpView.onStartBuying();
        }
    },

    setUserName(SSEStrategy.class, "setUserName") {
        @Override
        public void apply(ConfirmChoiceView mvpView, Object param) {
            // param must be the SetUserNameParams built in ConfirmChoiceView$$State.setUserName.
            mvpView.setUserName(((ConfirmChoiceView$$State$SetUserNameParams) param).name);
        }
    };

    private String mTag;
    private Class<? extends StateStrategy> mStateStrategyType;

    /**
     * Every constant passes SSEStrategy and a tag equal to its own method name, which matches the
     * strategy on the ConfirmChoiceView annotation.
     */
    ConfirmChoiceView$$State$LocalViewCommand(Class<? extends StateStrategy> stateStrategyType, String tag) {
        mStateStrategyType = stateStrategyType;
        mTag = tag;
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
