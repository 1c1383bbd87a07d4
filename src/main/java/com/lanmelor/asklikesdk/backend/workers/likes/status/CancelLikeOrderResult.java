package com.lanmelor.asklikesdk.backend.workers.likes.status;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.common.results2.UserPointsData;

/**
 * Result of cancelling a like order (OK carries the refunded points). The order of the wire codes
 * is the protocol; IO_EXCEPTION and BACKEND_EXCEPTION are set by the app when a call fails.
 */
public enum CancelLikeOrderResult {
    OK,
    IO_EXCEPTION,
    BACKEND_EXCEPTION;

    private UserPointsData userPointsData;

    public String getDataKey() {
        return BackendResponseParser.DATA_KEY;
    }

    public CancelLikeOrderResult withData(UserPointsData userPointsData) {
        this.userPointsData = userPointsData;
        return this;
    }

    public UserPointsData getUserPointsData() {
        return userPointsData;
    }
}
