/*
 * Lists the CheckPromoCodeView commands that the view state can record and replay. Each constant
 * pairs a state strategy with a tag equal to its method name. Its apply unpacks the matching
 * params holder and calls that method on the given view.
 */
package com.norveza.asklikeplus.activities.main.fragments.promoCodes.dialog;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

enum CheckPromoCodeView$$State$LocalViewCommand implements ViewCommand<CheckPromoCodeView> {
    /**
     * SkipStrategy keeps this command out of the replay list, so the view state never asks a
     * restored view for a code again.
     */
    getPromoCode(SkipStrategy.class, "getPromoCode") {
        @Override
        public void apply(CheckPromoCodeView mvpView, Object param) {
            mvpView.getPromoCode(((CheckPromoCodeView$$State$GetPromoCodeParams) param).callback);
        }
    },
    /**
     * Takes no params, and the view state passes null for it.
     */
    onStartUsePromoCode(SingleStateStrategy.class, "onStartUsePromoCode") {
        @Override
        public void apply(CheckPromoCodeView mvpView, Object param) {
            mvpView.onStartUsePromoCode();
        }
    },
    onUsePromoCodeSuccess(SingleStateStrategy.class, "onUsePromoCodeSuccess") {
        @Override
        public void apply(CheckPromoCodeView mvpView, Object param) {
            mvpView.onUsePromoCodeSuccess(((CheckPromoCodeView$$State$OnUsePromoCodeSuccessParams) param).points);
        }
    },
    /**
     * The param must be an OnUsePromoCodeErrorParams, and any other holder fails the cast.
     */
    onUsePromoCodeError(SingleStateStrategy.class, "onUsePromoCodeError") {
        @Override
        public void apply(CheckPromoCodeView mvpView, Object param) {
            mvpView.onUsePromoCodeError(((CheckPromoCodeView$$State$OnUsePromoCodeErrorParams) param).error);
        }
    };

    private Class<? extends StateStrategy> mStateStrategyType;
    private String mTag;

    private CheckPromoCodeView$$State$LocalViewCommand(Class<? extends StateStrategy> strategyType, String tag) {
        mStateStrategyType = strategyType;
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
