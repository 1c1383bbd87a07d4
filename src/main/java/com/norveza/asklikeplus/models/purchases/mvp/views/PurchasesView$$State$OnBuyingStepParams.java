/*
 * Holds both onBuyingStep arguments and the creating state object; apply reads step and
 * willBeContinue in that order and calls the view with them unchanged.
 */
package com.norveza.asklikeplus.models.purchases.mvp.views;

@SuppressWarnings("unchecked") class PurchasesView$$State$OnBuyingStepParams {
    final PurchasesView$$State state;
    PurchasesView$BuyingStep step;
    boolean willBeContinue;

    PurchasesView$$State$OnBuyingStepParams(
            PurchasesView$$State state,
            PurchasesView$BuyingStep step,
            boolean willBeContinue
    ) {
        this.state = state;
        this.step = step;
        this.willBeContinue = willBeContinue;
    }
}
