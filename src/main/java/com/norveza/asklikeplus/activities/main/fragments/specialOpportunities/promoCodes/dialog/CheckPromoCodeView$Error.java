/*
 * Failure kinds the presenter reports to the view after a promo-code check fails.
 */
package com.norveza.asklikeplus.activities.main.fragments.specialOpportunities.promoCodes.dialog;

public enum CheckPromoCodeView$Error {

    NO_FREE_SLOTS,

    ALREADY_USED,

    IS_NOT_ACTIVE,

    NO_SUCH_PROMO_CODE,

    CONNECTION_ERROR,

    BACKEND_ERROR,

    SMT_WENT_WRONG

}
