/*
 * Lists the failure kinds reported through onErrorLoadingPurchases when loading purchases fails.
 */
package com.norveza.asklikeplus.models.purchases.mvp.views;

public enum PurchasesView$LoadError {
    NOT_AVAILABLE, CONNECTION_ERROR, SERVER_ERROR, PLAY_MARKET_ERROR
}
