/*
 * Lists the three MakeOrderView calls as replayable view commands, each tagged with SSEStrategy
 * and its method name. apply casts the stored params object to the matching params class and calls
 * the same method on the given view. onStartMakingOrder carries no params and ignores the
 * argument.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.questions.dialog;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;
import com.norveza.asklikeplus.mvp.strategies.SSEStrategy;

enum MakeOrderView$$State$LocalViewCommand implements ViewCommand<MakeOrderView> {
    onError(SSEStrategy.class, "onError") {
        @Override
        public void apply(MakeOrderView mvpView, Object param) {
            // param must be an OnErrorParams here, because the state class records onError with
            // that type.
            mvpView.onError(((MakeOrderView$$State$OnErrorParams)param).error);
        }
    },
    onSuccess(SSEStrategy.class, "onSuccess") {
        @Override
        public void apply(MakeOrderView mvpView, Object param) {
            mvpView.onSuccess(((MakeOrderView$$State$OnSuccessParams)param).isNew);
        }
    },
    onStartMakingOrder(SSEStrategy.class, "onStartMakingOrder") {
        @Override
        public void apply(MakeOrderView mvpView, Object param) {
            mvpView.onStartMakingOrder();
        }
    };

    /**
     * The strategy class the command store checks to decide whether this command stays recorded
     * for replay.
     */
    private Class<? extends StateStrategy> mStateStrategyType;
    private String mTag;

    MakeOrderView$$State$LocalViewCommand(Class<? extends StateStrategy> mStateStrategyType, String mTag) {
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
