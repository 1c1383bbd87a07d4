package com.lanmelor.asklikesdk.backend.workers.login.start;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;

/**
 * Result of starting a login for a user URL; OK carries the confirmation code. The order is the
 * wire code.
 */
public enum LoginResult {
    OK;

    private String result;

    public String getResponseKey() {
        return BackendResponseParser.DATA_KEY;
    }

    public LoginResult withUserUrl(String result) {
        this.result = result;
        return this;
    }

    public String getResult() {
        return result;
    }
}
