package com.norveza.asklikeplus.activities.main.fragments.promoCodes;

/**
 * Told when the promo code page gets a view (show), loses it (hide) and is destroyed (release).
 */
interface PageListener {
    void show();

    void hide();

    void release();
}
