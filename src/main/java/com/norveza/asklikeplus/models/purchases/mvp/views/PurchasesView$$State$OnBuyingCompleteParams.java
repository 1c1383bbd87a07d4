/*
 * Holds the CompleteBuyingPack argument of onBuyingComplete and the creating state object, so the
 * command's apply can forward the same pack.
 */
package com.norveza.asklikeplus.models.purchases.mvp.views;

@SuppressWarnings("unchecked") class PurchasesView$$State$OnBuyingCompleteParams {
    final PurchasesView$$State state;
    PurchasesView$CompleteBuyingPack pack;

    PurchasesView$$State$OnBuyingCompleteParams(
            PurchasesView$$State state,
            PurchasesView$CompleteBuyingPack pack
    ) {
        this.state = state;
        this.pack = pack;
    }
}
