/*
 * Lists the failure kinds a purchase attempt reports through onBuyError.
 */
package com.norveza.asklikeplus.models.purchases.mvp.views;

public enum PurchasesView$BuyError {
    PLAY_MARKET, SERVER_ERROR, SERVER_CONNECTION_ERROR, SERVER_GOOGLE_ERROR, PLAY_MARKET_CONSUME_ERROR, SMT_WENT_WRONG
}
