package com.lanmelor.asklikesdk.backend.workers.likes.remove;

/**
 * Result of deleting complete like orders. The order of the wire codes is the protocol;
 * IO_EXCEPTION and BACKEND_EXCEPTION are set by the app when a call fails.
 */
public enum DeleteLikeOrderResult {
    OK,
    IO_EXCEPTION,
    BACKEND_EXCEPTION
}
