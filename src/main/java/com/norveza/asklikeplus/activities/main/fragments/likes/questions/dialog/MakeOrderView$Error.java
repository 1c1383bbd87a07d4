/*
 * Lists the kinds of failure an order attempt can report through MakeOrderView.onError.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.questions.dialog;

public enum MakeOrderView$Error {
    CONNECTION_ERROR,
    BACKEND_ERROR,
    NOT_ENOUGH_POINTS,
    INVALID_URL,
    LESS_THEN_MIN_LIKES_COUNT_TO_ORDER,
    QUESTION_REMOVED_EXCEPTION,
    SMT_WENT_WRONG
}
