/*
 * Holds the LoadError argument of onErrorLoadingPurchases and the creating state object, for the
 * queued command to forward to a view.
 */
package com.norveza.asklikeplus.models.purchases.mvp.views;

@SuppressWarnings("unchecked") class PurchasesView$$State$OnErrorLoadingPurchasesParams {
    final PurchasesView$$State state;
    PurchasesView$LoadError error;

    PurchasesView$$State$OnErrorLoadingPurchasesParams(
            PurchasesView$$State state,
            PurchasesView$LoadError error
    ) {
        this.state = state;
        this.error = error;
    }
}
