/*
 * Maps the version-check answer to one of two constants and carries the returned app versions on
 * the chosen constant.
 */
package com.lanmelor.asklikesdk.backend.workers.common.appversion;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.common.data.AppVersions;

/**
 * Result of the app version check; the order is the wire code.
 */
public enum AppVersionResult {
    OLD_APP_VERSION,
    APPROPRIATE;

    private AppVersions appVersions;

    public String getDataKey() {
        return BackendResponseParser.DATA_KEY;
    }

    /**
     * Stores the versions on the single shared constant and returns it, so a later call replaces
     * what an earlier caller saw.
     */
    public AppVersionResult withData(AppVersions appVersions) {
        this.appVersions = appVersions;
        return this;
    }

    public AppVersions getAppVersions() {
        return appVersions;
    }
}
