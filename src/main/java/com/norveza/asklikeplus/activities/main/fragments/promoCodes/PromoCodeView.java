package com.norveza.asklikeplus.activities.main.fragments.promoCodes;

/**
 * The promo code page as its presenter sees it.
 */
interface PromoCodeView {
    /** The code as typed, untrimmed. */
    String getPromoCode();
}
