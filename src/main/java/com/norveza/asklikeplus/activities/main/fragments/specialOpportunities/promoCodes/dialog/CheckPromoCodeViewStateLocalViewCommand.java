/*
 * Defines one command per view method, each carrying its state strategy and a tag equal to the
 * method name; the view state records and replays calls through these commands. Each apply unpacks
 * the matching params holder and invokes the method on the given view. onStartUsePromoCode reads
 * no params, matching the null recorded for it.
 */
package com.norveza.asklikeplus.activities.main.fragments.specialOpportunities.promoCodes.dialog;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

enum CheckPromoCodeViewStateLocalViewCommand implements ViewCommand<CheckPromoCodeView> {

    getPromoCode(SkipStrategy.class, "getPromoCode") {
        // params must be the getPromoCode holder; any other type fails this cast with a
        // ClassCastException.
        @Override public void apply(CheckPromoCodeView mvpView, Object params) {
            mvpView.getPromoCode(((CheckPromoCodeViewStateGetPromoCodeParams) params).callback);
        }
    },

    onStartUsePromoCode(SingleStateStrategy.class, "onStartUsePromoCode") {
        @Override public void apply(CheckPromoCodeView mvpView, Object params) {
            mvpView.onStartUsePromoCode();
        }
    },

    onUsePromoCodeSuccess(SingleStateStrategy.class, "onUsePromoCodeSuccess") {
        @Override public void apply(CheckPromoCodeView mvpView, Object params) {
            mvpView.onUsePromoCodeSuccess(((CheckPromoCodeViewStateOnUsePromoCodeSuccessParams) params).points);
        }
    },

    onUsePromoCodeError(SingleStateStrategy.class, "onUsePromoCodeError") {
        @Override public void apply(CheckPromoCodeView mvpView, Object params) {
            mvpView.onUsePromoCodeError(((CheckPromoCodeViewStateOnUsePromoCodeErrorParams) params).error);
        }
    },

    ;

    private Class<? extends StateStrategy> mStateStrategyType;
    private String mTag;

    CheckPromoCodeViewStateLocalViewCommand(Class<? extends StateStrategy> stateStrategyType, String tag) {
        mStateStrategyType = stateStrategyType;
        mTag = tag;
    }

    /**
     * Each strategy returned here matches the annotation on the same CheckPromoCodeView method, so
     * recording and the declared contract agree.
     */
    @Override
    public Class<? extends StateStrategy> getStrategyType() {
        return mStateStrategyType;
    }

    @Override
    public String getTag() {
        return mTag;
    }

}
