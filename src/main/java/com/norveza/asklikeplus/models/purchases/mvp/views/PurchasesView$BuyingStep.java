/*
 * Lists the purchase stages reported through onBuyingStep, as start and end pairs for three
 * phases.
 */
package com.norveza.asklikeplus.models.purchases.mvp.views;

public enum PurchasesView$BuyingStep {
    START_BUYING_ON_PLAY_MARKET, END_BUYING_ON_PLAY_MARKET,
    START_CONSUMING_ON_SERVER, END_CONSUMING_ON_SERVER,
    START_CONSUMING_ON_PLAY_MARKET, END_CONSUMING_ON_PLAY_MARKET
}
