/*
 * Holds the callback passed to getPromoCode so the recorded command can hand the same callback to
 * a view when it is replayed.
 */
package com.norveza.asklikeplus.activities.main.fragments.specialOpportunities.promoCodes.dialog;

class CheckPromoCodeViewStateGetPromoCodeParams {

    final CheckPromoCodeView$$State state;
    CheckPromoCodeView$GetPromoCodeCallback callback;

    CheckPromoCodeViewStateGetPromoCodeParams(CheckPromoCodeView$$State state, CheckPromoCodeView$GetPromoCodeCallback callback) {
        this.state = state;
        this.callback = callback;
    }

}
