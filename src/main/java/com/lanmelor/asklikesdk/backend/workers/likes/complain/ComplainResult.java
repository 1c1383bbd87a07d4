package com.lanmelor.asklikesdk.backend.workers.likes.complain;

/**
 * Result of a complaint about a like order; the order is the wire code.
 */
public enum ComplainResult {
    OK,
    NO_SUCH_ORDER
}
