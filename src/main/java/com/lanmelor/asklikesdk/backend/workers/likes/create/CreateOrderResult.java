package com.lanmelor.asklikesdk.backend.workers.likes.create;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.common.results2.UserPointsData;
import com.lanmelor.asklikesdk.backend.workers.likes.data.QuestionLinkData;

/**
 * Result of creating (or adding to) a like order; the order is the wire code. CREATED, UPDATED and
 * NOT_ENOUGH_POINT carry the user's points, INVALID_QUESTION_LINK the rejected link.
 * IO_EXCEPTION and BACKEND_EXCEPTION are set by the app when a call fails.
 */
public enum CreateOrderResult {
    CREATED,
    UPDATED,
    INVALID_QUESTION_LINK,
    NOT_ENOUGH_POINT,
    LESS_THEN_MIN_LIKES_COUNT_TO_ORDER,
    IO_EXCEPTION,
    BACKEND_EXCEPTION;

    private UserPointsData pointsData;
    private QuestionLinkData questionLinkData;

    public String getDataKey() {
        return BackendResponseParser.DATA_KEY;
    }

    public CreateOrderResult withData(UserPointsData pointsData) {
        this.pointsData = pointsData;
        return this;
    }

    public CreateOrderResult withData(QuestionLinkData questionLinkData) {
        this.questionLinkData = questionLinkData;
        return this;
    }

    public UserPointsData getPointsData() {
        return pointsData;
    }

    public QuestionLinkData getQuestionLinkData() {
        return questionLinkData;
    }
}
