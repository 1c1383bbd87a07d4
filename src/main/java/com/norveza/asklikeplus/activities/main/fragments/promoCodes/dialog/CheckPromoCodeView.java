/*
 * Contract between the promo code dialog and its presenter.
 */
package com.norveza.asklikeplus.activities.main.fragments.promoCodes.dialog;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

interface CheckPromoCodeView extends MvpView {

    /**
     * Skipped by the view state, so this prompt is never replayed to a restored view.
     */
    @StateStrategyType(SkipStrategy.class)
    void getPromoCode(CheckPromoCodeView$GetPromoCodeCallback callback);

    /**
     * Single-state: each of these three commands replaces every recorded command, so only the
     * latest outcome is restored.
     */
    @StateStrategyType(SingleStateStrategy.class)
    void onStartUsePromoCode();

    @StateStrategyType(SingleStateStrategy.class)
    void onUsePromoCodeSuccess(int points);

    @StateStrategyType(SingleStateStrategy.class)
    void onUsePromoCodeError(CheckPromoCodeView$Error error);

}
