/*
 * Contract between presenter and dialog: the view is asked for a code, then told a check started,
 * succeeded with a points count, or failed. The strategies govern replay: the code request is not
 * stored, and each outcome replaces the previously stored one.
 */
package com.norveza.asklikeplus.activities.main.fragments.specialOpportunities.promoCodes.dialog;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

interface CheckPromoCodeView extends MvpView {

    @StateStrategyType(SkipStrategy.class)
    void getPromoCode(CheckPromoCodeView$GetPromoCodeCallback callback);

    @StateStrategyType(SingleStateStrategy.class)
    void onStartUsePromoCode();

    @StateStrategyType(SingleStateStrategy.class)
    void onUsePromoCodeSuccess(int points);

    @StateStrategyType(SingleStateStrategy.class)
    void onUsePromoCodeError(CheckPromoCodeView$Error error);

}
