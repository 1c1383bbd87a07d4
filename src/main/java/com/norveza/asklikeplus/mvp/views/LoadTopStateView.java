/*
 * Contract for a screen that shows the loading of a user's top state; the SSEStrategy annotation
 * decides which of its calls are replayed.
 */
package com.norveza.asklikeplus.mvp.views;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.lanmelor.asklikesdk.backend.workers.top.data.UserTopState;
import com.norveza.asklikeplus.mvp.strategies.SSEStrategy;

@StateStrategyType(SSEStrategy.class)
public interface LoadTopStateView extends MvpView {
    void onStartLoadTopState();

    void onSuccess(UserTopState state);

    void onFailure(Error error);

    /**
     * Failure causes passed to onFailure.
     */
    enum Error {
        CONNECTION_ERROR,
        BACKEND_ERROR,
        SMT_WENT_WRONG
    }
}
