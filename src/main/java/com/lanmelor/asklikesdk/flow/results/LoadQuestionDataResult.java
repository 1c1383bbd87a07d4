package com.lanmelor.asklikesdk.flow.results;

import com.lanmelor.asklikesdk.ask.data.QuestionData;

/**
 * Outcome of loading one question from the site. OK carries the question; a question that is gone
 * gives QUESTION_REMOVED_EXCEPTION.
 */
public enum LoadQuestionDataResult {
    OK,
    PARSE_EXCEPTION,
    IO_EXCEPTION,
    BACKEND_EXCEPTION,
    QUESTION_REMOVED_EXCEPTION;

    private QuestionData questionData;

    public LoadQuestionDataResult withData(QuestionData questionData) {
        this.questionData = questionData;
        return this;
    }

    public QuestionData getQuestionData() {
        return questionData;
    }
}
