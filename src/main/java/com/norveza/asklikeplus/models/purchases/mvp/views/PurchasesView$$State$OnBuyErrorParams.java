/*
 * Holds the error and purchase arguments of onBuyError, plus the creating state object; apply
 * reads both fields to rebuild the same call on a view.
 */
package com.norveza.asklikeplus.models.purchases.mvp.views;

import com.norveza.asklikeplus.models.purchases.entities.AbsPurchase;

@SuppressWarnings("unchecked") class PurchasesView$$State$OnBuyErrorParams {
    final PurchasesView$$State state;
    PurchasesView$BuyError error;
    AbsPurchase purchase;

    PurchasesView$$State$OnBuyErrorParams(
            PurchasesView$$State state,
            PurchasesView$BuyError error,
            AbsPurchase purchase
    ) {
        this.state = state;
        this.error = error;
        this.purchase = purchase;
    }
}
