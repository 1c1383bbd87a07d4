/*
 * Contract for a screen that loads a user's access-level properties; SSEStrategy decides which of
 * its calls are replayed to views that attach later.
 */
package com.norveza.asklikeplus.mvp.views;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.lanmelor.asklikesdk.backend.workers.common.data.UserAccessLevelProperties;
import com.norveza.asklikeplus.mvp.strategies.SSEStrategy;

@StateStrategyType(SSEStrategy.class)
public interface LoadUserAccessLevelPropertiesView extends MvpView {
    void onStartLoadUserAccessLevelProperties();

    void onSuccessLoad(UserAccessLevelProperties properties);

    void onFailureLoad(Error error);

    /**
     * Failure causes passed to onFailureLoad.
     */
    enum Error {
        CONNECTION_ERROR,
        SMT_WENT_WRONG,
        BACKEND_ERROR
    }
}
