/*
 * Failure kinds the dialog can show, mapped from backend outcomes and subscription errors.
 */
package com.norveza.asklikeplus.activities.main.fragments.promoCodes.dialog;

public enum CheckPromoCodeView$Error {
    NO_FREE_SLOTS,
    ALREADY_USED,
    IS_NOT_ACTIVE,
    NO_SUCH_PROMO_CODE,
    CONNECTION_ERROR,
    BACKEND_ERROR, SMT_WENT_WRONG
}
