/*
 * Lets the view hand back the promo code request, which the presenter then checks.
 */
package com.norveza.asklikeplus.activities.main.fragments.promoCodes.dialog;

import BriviVel.backend.workers.common.promo.use.UsePromoCodeRequest;

public interface CheckPromoCodeView$GetPromoCodeCallback {
    void invoke(UsePromoCodeRequest usePromoCodeRequest);
}
