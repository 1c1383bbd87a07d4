/*
 * Top-level enum with the same eight constants as ConfirmChoiceView.Error, but it is a separate
 * type and cannot be used in its place.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.buyPlaceInTop.dialog;

public enum ConfirmChoiceView$Error {
        NOT_ENOUGH_POINTS, INVALID_NAME, CONNECTION_ERROR, BACKEND_ERROR,
        NO_SUCH_OTHER_USER, NO_SUCH_ASK_FM_USER_EXCEPTION, PARSE_EXCEPTION, SMT_WENT_WRONG
    }
