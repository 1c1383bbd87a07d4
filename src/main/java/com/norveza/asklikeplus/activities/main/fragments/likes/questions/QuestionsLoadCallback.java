/*
 * Receives a question load's outcome: a start notice, then success with a list, cancellation, or
 * one of three error kinds.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.questions;

import com.lanmelor.asklikesdk.ask.data.QuestionData;

import java.util.List;

interface QuestionsLoadCallback {
    void onLoadStarted();

    void onLoadSuccess(List<QuestionData> questions);

    void onIoError();

    void onCancelled();

    void onUserNotFound();

    void onParseError();
}
