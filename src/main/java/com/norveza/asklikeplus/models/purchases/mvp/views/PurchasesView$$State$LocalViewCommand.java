/*
 * Turns each PurchasesView callback into a replayable command. Every constant pairs a
 * state-strategy class and a tag with an apply method that unpacks a params object and calls the
 * matching view method. PurchasesView$$State hands these constants and their params to its
 * ViewCommands queue. The queue uses each constant's strategy to decide what to keep, and later
 * calls apply to replay a kept command onto a view.
 */
package com.norveza.asklikeplus.models.purchases.mvp.views;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

@SuppressWarnings("unchecked") enum PurchasesView$$State$LocalViewCommand implements ViewCommand<PurchasesView> {
    /**
     * The three loading callbacks use SingleStateStrategy, the same strategy their interface
     * methods declare, so the strategy here and the annotation in PurchasesView must be changed
     * together.
     */
    onStartLoadingPurchases(SingleStateStrategy.class, "onStartLoadingPurchases") {
        @Override
        public void apply(PurchasesView mvpView, Object params) {
            // Commands without arguments ignore params, which is why PurchasesView$$State passes
            // null for them.
            mvpView.onStartLoadingPurchases();
        }
    }

    , onErrorLoadingPurchases(SingleStateStrategy.class, "onErrorLoadingPurchases") {
        @Override
        public void apply(PurchasesView mvpView, Object params) {
            // The cast assumes params is the matching Params class: any other object throws
            // ClassCastException, and null throws NullPointerException when the field is read.
            mvpView.onErrorLoadingPurchases(((PurchasesView$$State$OnErrorLoadingPurchasesParams) params).error);
        }
    }

    , onPurchasesLoaded(SingleStateStrategy.class, "onPurchasesLoaded") {
        @Override
        public void apply(PurchasesView mvpView, Object params) {
            mvpView.onPurchasesLoaded(((PurchasesView$$State$OnPurchasesLoadedParams) params).pack);
        }
    }

    , onBuyError(SkipStrategy.class, "onBuyError") {
        @Override
        public void apply(PurchasesView mvpView, Object params) {
            PurchasesView$$State$OnBuyErrorParams onBuyErrorParams = (PurchasesView$$State$OnBuyErrorParams) params;
            mvpView.onBuyError(onBuyErrorParams.error, onBuyErrorParams.purchase);
        }
    }

    , onAlreadyBought(SkipStrategy.class, "onAlreadyBought") {
        @Override
        public void apply(PurchasesView mvpView, Object params) {
            mvpView.onAlreadyBought(((PurchasesView$$State$OnAlreadyBoughtParams) params).purchase);
        }
    }

    , onBuyingComplete(SkipStrategy.class, "onBuyingComplete") {
        @Override
        public void apply(PurchasesView mvpView, Object params) {
            mvpView.onBuyingComplete(((PurchasesView$$State$OnBuyingCompleteParams) params).pack);
        }
    }

    , onBuyingStep(SkipStrategy.class, "onBuyingStep") {
        @Override
        public void apply(PurchasesView mvpView, Object params) {
            PurchasesView$$State$OnBuyingStepParams onBuyingStepParams = (PurchasesView$$State$OnBuyingStepParams) params;
            mvpView.onBuyingStep(onBuyingStepParams.step, onBuyingStepParams.willBeContinue);
        }
    }

    , onBuyingInterrupted(SkipStrategy.class, "onBuyingInterrupted") {
        @Override
        public void apply(PurchasesView mvpView, Object params) {
            mvpView.onBuyingInterrupted();
        }
    };

    /**
     * Set once per constant by the constructor and only read back through the getters.
     */
    private Class<? extends StateStrategy> mStateStrategyType;
    /**
     * Each tag is the same string as its constant's name.
     */
    private String mTag;

    private PurchasesView$$State$LocalViewCommand(Class<? extends StateStrategy> stateStrategyType, String tag) {
        mStateStrategyType = stateStrategyType;
        mTag = tag;
    }

    public Class<? extends StateStrategy> getStrategyType() {
        return mStateStrategyType;
    }

    public String getTag() {
        return mTag;
    }
}
