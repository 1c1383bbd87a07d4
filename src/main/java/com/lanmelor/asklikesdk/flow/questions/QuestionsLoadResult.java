package com.lanmelor.asklikesdk.flow.questions;

import com.lanmelor.asklikesdk.ask.data.QuestionData;

import java.util.List;

/**
 * Outcome of loading one page of a user's questions from the site. OK carries the page.
 */
public enum QuestionsLoadResult {
    OK,
    NO_SUCH_USER_EXCEPTION,
    PARSE_EXCEPTION,
    IO_EXCEPTION;

    private List<QuestionData> questions;

    public QuestionsLoadResult withData(List<QuestionData> questions) {
        this.questions = questions;
        return this;
    }

    public List<QuestionData> getQuestions() {
        return questions;
    }
}
