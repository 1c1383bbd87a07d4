package com.norveza.asklikeplus.client.auth;

import com.lanmelor.asklikesdk.backend.workers.common.results.BackendResult;
import com.lanmelor.asklikesdk.flow.results.AuthErrorCode;

/**
 * Outcome of the load sequence in DailyTipLoader, with the result that led to it: the auth code
 * for OK and AUTHENTICATION_ERROR, the constants result for LOAD_CONSTANTS_ERROR. Each constant is
 * one shared instance, so the details of the last load stay on it.
 */
public enum LoadResult {
    OK,
    AUTHENTICATION_ERROR,
    LOAD_CONSTANTS_ERROR;

    private AuthErrorCode authErrorCode;
    private BackendResult backendResult;

    public LoadResult withDetails(AuthErrorCode authErrorCode) {
        this.authErrorCode = authErrorCode;
        return this;
    }

    public LoadResult withDetails(BackendResult backendResult) {
        this.backendResult = backendResult;
        return this;
    }

    public AuthErrorCode getAuthErrorCode() {
        return authErrorCode;
    }

    public BackendResult getBackendResult() {
        return backendResult;
    }
}
