package com.lanmelor.asklikesdk.backend.workers.login.confirmLogin;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.common.data.AppVersions;

/**
 * Result of confirming a login; the order is the wire code. OK carries the login data,
 * OLD_APP_VERSION the versions.
 */
public enum LoginConfirmResult {
    OK,
    INVALID_DEVICE_ID,
    OLD_APP_VERSION;

    private AfterLoginData data;
    private AppVersions appVersions;

    public String getResponseKey() {
        return BackendResponseParser.DATA_KEY;
    }

    public LoginConfirmResult withLoginData(AfterLoginData data) {
        this.data = data;
        return this;
    }

    public LoginConfirmResult withAppVersions(AppVersions appVersions) {
        this.appVersions = appVersions;
        return this;
    }

    public AfterLoginData getData() {
        return data;
    }

    public AppVersions getAppVersions() {
        return appVersions;
    }
}
