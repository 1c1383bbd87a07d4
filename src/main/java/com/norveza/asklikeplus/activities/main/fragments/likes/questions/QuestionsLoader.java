/*
 * Loads questions for a user URL and post id and reports them to a set callback.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.questions;

interface QuestionsLoader {
    void loadQuestions(String userUrl, int postId);

    void cancel();

    void setCallback(QuestionsLoadCallback callback);
}
