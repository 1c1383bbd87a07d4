/*
 * Carries the awarded points for an onUsePromoCodeSuccess command, together with the view state
 * that created it, for replay.
 */
package com.norveza.asklikeplus.activities.main.fragments.promoCodes.dialog;

class CheckPromoCodeView$$State$OnUsePromoCodeSuccessParams {
    final CheckPromoCodeView$$State this$0;

    int points;

    CheckPromoCodeView$$State$OnUsePromoCodeSuccessParams(CheckPromoCodeView$$State state, int points) {
        this$0 = state;
        this.points = points;
    }
}
