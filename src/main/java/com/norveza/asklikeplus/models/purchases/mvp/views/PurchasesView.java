/*
 * Declares the callbacks a purchases screen receives, and through each StateStrategyType
 * annotation whether a call is kept for views that attach later. PurchasesView$$State implements
 * these same methods and relays each call to the attached views.
 */
package com.norveza.asklikeplus.models.purchases.mvp.views;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.norveza.asklikeplus.models.purchases.entities.AbsPurchase;
import com.norveza.asklikeplus.models.purchases.entities.PurchasesItemsPack;

public interface PurchasesView extends MvpView {

    /**
     * Loading callbacks use SingleStateStrategy, so only the latest of them is kept for replay;
     * the strategy in PurchasesView$$State$LocalViewCommand must match this annotation.
     */
    @StateStrategyType(SingleStateStrategy.class)
    void onStartLoadingPurchases();

    @StateStrategyType(SingleStateStrategy.class)
    void onErrorLoadingPurchases(PurchasesView$LoadError error);

    @StateStrategyType(SingleStateStrategy.class)
    void onPurchasesLoaded(PurchasesItemsPack pack);

    /**
     * Buying callbacks use SkipStrategy and reach only the views attached when they fire.
     */
    @StateStrategyType(SkipStrategy.class)
    void onBuyError(PurchasesView$BuyError error, AbsPurchase purchase);

    @StateStrategyType(SkipStrategy.class)
    void onAlreadyBought(AbsPurchase purchase);

    @StateStrategyType(SkipStrategy.class)
    void onBuyingComplete(PurchasesView$CompleteBuyingPack pack);

    @StateStrategyType(SkipStrategy.class)
    void onBuyingStep(PurchasesView$BuyingStep step, boolean willBeContinue);

    @StateStrategyType(SkipStrategy.class)
    void onBuyingInterrupted();
}
