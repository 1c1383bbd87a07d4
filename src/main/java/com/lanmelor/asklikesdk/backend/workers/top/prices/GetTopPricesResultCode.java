package com.lanmelor.asklikesdk.backend.workers.top.prices;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.top.data.UserTopState;

/**
 * Result of loading the user's top state. The order of the wire codes is the protocol;
 * IO_EXCEPTION and BACKEND_EXCEPTION are set by the app when a call fails.
 */
public enum GetTopPricesResultCode {
    OK,
    IO_EXCEPTION,
    BACKEND_EXCEPTION;

    private UserTopState userTopState;

    public String getKey() {
        return BackendResponseParser.DATA_KEY;
    }

    public GetTopPricesResultCode withData(UserTopState userTopState) {
        this.userTopState = userTopState;
        return this;
    }

    public UserTopState getUserTopState() {
        return userTopState;
    }

    public UserTopState getTopState() {
        return userTopState;
    }
}
