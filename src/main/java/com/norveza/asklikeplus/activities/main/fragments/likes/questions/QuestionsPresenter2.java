package com.norveza.asklikeplus.activities.main.fragments.likes.questions;

import com.lanmelor.asklikesdk.ask.data.QuestionData;
import com.lanmelor.asklikesdk.backend.workers.likes.data.QuestionLinkData;

import java.util.List;

/**
 * What the question list presenter and its load callbacks tell the screen, plus the question link
 * chosen for a new order. QuestionsFragment holds it as its data source.
 */
public interface QuestionsPresenter2 {
    void setQuestionLink(QuestionLinkData questionLink);

    QuestionLinkData getQuestionLink();

    /** Shows the stored questions. */
    void showContent();

    /** A first page load started. */
    void showLoading();

    /** A next page load started. */
    void showLoadMore();

    /** The last page was empty: paging ends. */
    void showNoMore();

    void showMoreQuestions(List<QuestionData> questions);

    void showIoError();

    void showCancelled();

    void showLoadMoreCancelled();

    void showParseError();

    void resetView();
}
