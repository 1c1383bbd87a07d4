/*
 * View contract with four callbacks: set a user name, success, failure with an Error kind, and
 * start of buying. The class-level annotation gives every method SSEStrategy, which controls how
 * ConfirmChoiceView$$State keeps each call for replay.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.buyPlaceInTop.dialog;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.norveza.asklikeplus.mvp.strategies.SSEStrategy;

@StateStrategyType(SSEStrategy.class)
public interface ConfirmChoiceView extends MvpView {

    void setUserName(String userName);

    void onSuccess();

    /**
     * Error here is the nested ConfirmChoiceView.Error, not the top-level ConfirmChoiceView$Error.
     */
    void onError(Error error);

    void onStartBuying();

    enum Error {
        NOT_ENOUGH_POINTS, INVALID_NAME, CONNECTION_ERROR, BACKEND_ERROR,
        NO_SUCH_OTHER_USER, NO_SUCH_ASK_FM_USER_EXCEPTION, PARSE_EXCEPTION, SMT_WENT_WRONG
    }
}
