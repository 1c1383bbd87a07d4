/*
 * Declares the display calls a questions screen provides: showing and hiding loading and refresh
 * indicators, and setting or appending lists of questions.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.questions;

import com.lanmelor.asklikesdk.ask.data.QuestionData;

import java.util.List;

public interface QuestionsView {
    void showLoading();

    void showQuestions(List<QuestionData> questions);

    void hideLoading();

    void appendQuestions(List<QuestionData> questions);

    void showRefreshing();

    void hideRefreshing();
}
