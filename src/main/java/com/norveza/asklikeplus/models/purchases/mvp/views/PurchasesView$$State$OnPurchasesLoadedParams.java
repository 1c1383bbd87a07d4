/*
 * Holds the PurchasesItemsPack argument of onPurchasesLoaded and the creating state object;
 * replaying the command gives a newly attached view this same pack.
 */
package com.norveza.asklikeplus.models.purchases.mvp.views;

import com.norveza.asklikeplus.models.purchases.entities.PurchasesItemsPack;

@SuppressWarnings("unchecked") class PurchasesView$$State$OnPurchasesLoadedParams {
    final PurchasesView$$State state;
    PurchasesItemsPack pack;

    PurchasesView$$State$OnPurchasesLoadedParams(PurchasesView$$State state, PurchasesItemsPack pack) {
        this.state = state;
        this.pack = pack;
    }
}
