/*
 * Holds the purchase argument of onAlreadyBought, together with the state object that created it,
 * so the queued command can pass the purchase back to a view.
 */
package com.norveza.asklikeplus.models.purchases.mvp.views;

import com.norveza.asklikeplus.models.purchases.entities.AbsPurchase;

@SuppressWarnings("unchecked") class PurchasesView$$State$OnAlreadyBoughtParams {
    final PurchasesView$$State state;
    AbsPurchase purchase;

    PurchasesView$$State$OnAlreadyBoughtParams(PurchasesView$$State state, AbsPurchase purchase) {
        this.state = state;
        this.purchase = purchase;
    }
}
