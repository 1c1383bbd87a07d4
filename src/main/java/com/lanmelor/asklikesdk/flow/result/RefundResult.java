package com.lanmelor.asklikesdk.flow.result;

/**
 * Outcome of sending the last earning task back to the backend as a refund.
 */
public enum RefundResult {
    OK,
    OVERDUE,
    TO_EARLY,
    IO_EXCEPTION,
    BACKEND_EXCEPTION
}
