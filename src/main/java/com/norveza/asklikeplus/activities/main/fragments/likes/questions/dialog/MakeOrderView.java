/*
 * Defines the three callbacks an order screen receives: start, success with a boolean flag, and
 * failure with an Error value. The SSEStrategy on the interface governs replay for every one of
 * them.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.questions.dialog;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.norveza.asklikeplus.mvp.strategies.SSEStrategy;

@StateStrategyType(SSEStrategy.class)
interface MakeOrderView extends MvpView {
    void onError(MakeOrderView$Error error);

    void onSuccess(boolean startAddActivity2);

    void onStartMakingOrder();
}
