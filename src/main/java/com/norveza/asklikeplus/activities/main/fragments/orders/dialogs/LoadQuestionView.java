/*
 * Declares the calls that the presenter makes on the question-loading dialog: a request for the
 * link, answered through GetLinkCallback, then onLoad, onLoaded or onError. Each annotation picks
 * the strategy the view state uses. getQuestionLink is never replayed, and the three result calls
 * keep only the latest one.
 */
package com.norveza.asklikeplus.activities.main.fragments.orders.dialogs;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.lanmelor.asklikesdk.ask.data.QuestionData;
import com.lanmelor.asklikesdk.backend.workers.likes.data.QuestionLinkData;

public interface LoadQuestionView extends MvpView {
    /**
     * Kinds of failure; LoadQuestionPresenter maps each error result, and any thrown error, to one
     * of these.
     */
    enum Error {
        CONNECTION_ERROR,
        BACKEND_ERROR,
        QUESTION_REMOVED,
        PARSE_ERROR,
        SMT_WENT_WRONG
    }

    @StateStrategyType(SkipStrategy.class)
    void getQuestionLink(GetLinkCallback callback);

    @StateStrategyType(SingleStateStrategy.class)
    void onLoad();

    @StateStrategyType(SingleStateStrategy.class)
    void onLoaded(QuestionData questionData);

    @StateStrategyType(SingleStateStrategy.class)
    void onError(Error result);

    interface GetLinkCallback {
        void invoke(QuestionLinkData linkData);
    }
}
