package com.lanmelor.asklikesdk.flow.results;

import com.lanmelor.asklikesdk.backend.workers.login.confirmLogin.AfterLoginData;

/**
 * Outcome of BaseClient.login: the site session check, the backend login, and the failures met on
 * the way. Each constant is one shared instance, so the details set by the last call stay on it.
 */
public enum AuthErrorCode {
    OK,
    WRONG_LOGIN_DATA,
    NEED_TO_CONFIRM_LOGIN_FACEBOOK,
    NEED_TO_CONFIRM_LOGIN_VK,
    NEED_TO_REGISTER_ACCOUNT,
    OTHER_ERROR,
    N_A,
    PARSE_EXCEPTION,
    IO_EXCEPTION,
    BACKEND_EXCEPTION,
    CAPTCHA_EXCEPTION,
    INVALID_DEVICE_ID,
    OLD_APP_VERSION,
    NOT_AUTHENTICATED;

    /** AfterLoginData for OK, AppVersions for OLD_APP_VERSION, else the failure's cause. */
    private Object details;

    public AuthErrorCode withDetails(Object details) {
        this.details = details;
        return this;
    }

    public AfterLoginData getLoginData() {
        return (AfterLoginData) details;
    }
}
