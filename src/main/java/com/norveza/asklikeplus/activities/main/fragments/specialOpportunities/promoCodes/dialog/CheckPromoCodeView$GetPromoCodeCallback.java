/*
 * Callback through which the view hands the presenter the promo code to check.
 */
package com.norveza.asklikeplus.activities.main.fragments.specialOpportunities.promoCodes.dialog;

import com.lanmelor.asklikesdk.backend.workers.common.promo.use.PromoCode;

public interface CheckPromoCodeView$GetPromoCodeCallback {

    void invoke(PromoCode promoCode);

}
