/*
 * Holds the points count of a recorded onUsePromoCodeSuccess command so replaying it reports the
 * same number again.
 */
package com.norveza.asklikeplus.activities.main.fragments.specialOpportunities.promoCodes.dialog;

class CheckPromoCodeViewStateOnUsePromoCodeSuccessParams {

    final CheckPromoCodeView$$State state;
    int points;

    CheckPromoCodeViewStateOnUsePromoCodeSuccessParams(CheckPromoCodeView$$State state, int points) {
        this.state = state;
        this.points = points;
    }

}
