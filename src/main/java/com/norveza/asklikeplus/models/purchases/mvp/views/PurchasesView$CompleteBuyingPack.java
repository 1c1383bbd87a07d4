/*
 * Carries the outcome of a finished purchase to onBuyingComplete as four public final fields, each
 * set once by the constructor, and gives a readable text form through toString.
 */
package com.norveza.asklikeplus.models.purchases.mvp.views;

import com.lanmelor.asklikesdk.backend.workers.products.AfterConfirmPurchasePack;
import com.norveza.asklikeplus.models.purchases.entities.AbsPurchase;

public class PurchasesView$CompleteBuyingPack {
    public final AbsPurchase purchase;
    public final boolean isConsumedOnPlayMarket;
    public final AfterConfirmPurchasePack afterConfirmPurchasePack;
    public final String consumeErrorMessage;

    /**
     * The constructor takes AbsPurchase<Object>, while the field uses the raw AbsPurchase type;
     * every argument is stored as the reference it is given.
     */
    public PurchasesView$CompleteBuyingPack(AbsPurchase<Object> purchase,
                              boolean isConsumedOnPlayMarket,
                              AfterConfirmPurchasePack afterConfirmPurchasePack,
                              String consumeErrorMessage) {
        this.purchase = purchase;
        this.isConsumedOnPlayMarket = isConsumedOnPlayMarket;
        this.afterConfirmPurchasePack = afterConfirmPurchasePack;
        this.consumeErrorMessage = consumeErrorMessage;
    }

    @Override
    public String toString() {
        // consumeErrorMessage is wrapped in single quotes, so a null message appears as
        // consumeErrorMessage='null'.
        return "CompleteBuyingPack{" +
                "purchase=" + purchase +
                ", isConsumedOnPlayMarket=" + isConsumedOnPlayMarket +
                ", afterConfirmPurchasePack=" + afterConfirmPurchasePack +
                ", consumeErrorMessage='" + consumeErrorMessage + '\'' +
                '}';
    }
}
