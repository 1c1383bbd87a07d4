package com.lanmelor.asklikesdk.flow.result;

/**
 * Outcome of one earning step: take a like task, like the question on the site, confirm the task
 * with the backend.
 */
public enum PointsResult {
    GOT_POINT,
    OVERDUE,
    GOT_NOTHING,
    TO_EARLY_TO_EARN_POINT,
    ADD_LIKE_EXCEPTION,
    PARSE_EXCEPTION,
    IO_EXCEPTION,
    BACKEND_EXCEPTION
}
