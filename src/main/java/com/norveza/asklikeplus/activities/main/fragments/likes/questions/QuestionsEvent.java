package com.norveza.asklikeplus.activities.main.fragments.likes.questions;

import com.lanmelor.asklikesdk.backend.workers.likes.data.QuestionLinkData;

/**
 * Posted by the questions action bar: CREATE_ORDER carries a question link, OPEN_USER a user name.
 * Like QuestionAction, each constant holds the last value given to it.
 */
public enum QuestionsEvent {
    CREATE_ORDER,
    OPEN_USER;

    private QuestionLinkData questionLink;
    private String userName;

    public QuestionsEvent withQuestionLink(QuestionLinkData questionLink) {
        this.questionLink = questionLink;
        return this;
    }

    public QuestionsEvent withUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public QuestionLinkData getQuestionLink() {
        return questionLink;
    }

    public String getUserName() {
        return userName;
    }
}
