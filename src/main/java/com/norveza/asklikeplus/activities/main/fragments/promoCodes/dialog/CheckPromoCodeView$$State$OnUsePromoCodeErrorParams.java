/*
 * Carries the error for an onUsePromoCodeError command so it can be replayed to a view, together
 * with its creating view state.
 */
package com.norveza.asklikeplus.activities.main.fragments.promoCodes.dialog;

class CheckPromoCodeView$$State$OnUsePromoCodeErrorParams {
    final CheckPromoCodeView$$State this$0;

    CheckPromoCodeView$Error error;

    CheckPromoCodeView$$State$OnUsePromoCodeErrorParams(CheckPromoCodeView$$State state, CheckPromoCodeView$Error error) {
        this$0 = state;
        this.error = error;
    }
}
