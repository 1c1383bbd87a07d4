package com.lanmelor.asklikesdk.backend.workers.common.authcheck;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.common.data.UserAccessLevelProperties;

/**
 * Result of loading the user's access level. The order of the wire codes is the protocol;
 * IO_EXCEPTION and BACKEND_EXCEPTION are set by the app when a call fails.
 */
public enum AuthCheckResult {
    OK,
    IO_EXCEPTION,
    BACKEND_EXCEPTION;

    private UserAccessLevelProperties properties;

    public String getDataKey() {
        return BackendResponseParser.DATA_KEY;
    }

    public AuthCheckResult withData(UserAccessLevelProperties properties) {
        this.properties = properties;
        return this;
    }

    public UserAccessLevelProperties getUserAccessLevelProperties() {
        return properties;
    }

    public UserAccessLevelProperties getProperties() {
        return properties;
    }
}
