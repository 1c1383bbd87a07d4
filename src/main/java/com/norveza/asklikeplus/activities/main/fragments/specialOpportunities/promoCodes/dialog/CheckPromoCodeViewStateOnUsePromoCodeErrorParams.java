/*
 * Holds the error of a recorded onUsePromoCodeError command so replaying it shows the same failure
 * to a newly attached view.
 */
package com.norveza.asklikeplus.activities.main.fragments.specialOpportunities.promoCodes.dialog;

class CheckPromoCodeViewStateOnUsePromoCodeErrorParams {

    final CheckPromoCodeView$$State state;
    CheckPromoCodeView$Error error;

    CheckPromoCodeViewStateOnUsePromoCodeErrorParams(CheckPromoCodeView$$State state, CheckPromoCodeView$Error error) {
        this.state = state;
        this.error = error;
    }

}
