package com.norveza.asklikeplus.activities.main.fragments.promoCodes;

/**
 * start/pause follow the page's view, destroy the page; apply redeems the code the view holds.
 */
interface PromoCodePresenter {
    void start();

    void pause();

    void destroy();

    void apply(PromoCodeView view);
}
