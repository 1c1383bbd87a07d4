/*
 * CREATE_ORDER is a single shared constant, so withQuestion overwrites its one question field and
 * returns the same object to every caller.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.questions.adapters;

import com.lanmelor.asklikesdk.ask.data.QuestionData;

public enum QuestionAction {

    CREATE_ORDER;

    private QuestionData question;

    public QuestionData getQuestion() {
        return question;
    }

    public QuestionAction withQuestion(QuestionData question) {
        this.question = question;
        return this;
    }
}
