/*
 * Holds the callback passed to getPromoCode so a recorded command can replay it, together with the
 * view state that created the holder.
 */
package com.norveza.asklikeplus.activities.main.fragments.promoCodes.dialog;

class CheckPromoCodeView$$State$GetPromoCodeParams {
    final CheckPromoCodeView$$State this$0;

    CheckPromoCodeView$GetPromoCodeCallback callback;

    CheckPromoCodeView$$State$GetPromoCodeParams(CheckPromoCodeView$$State state, CheckPromoCodeView$GetPromoCodeCallback callback) {
        this$0 = state;
        this.callback = callback;
    }
}
