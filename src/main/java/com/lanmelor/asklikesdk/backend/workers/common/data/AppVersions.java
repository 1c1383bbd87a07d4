/*
 * A client and server app version number pair, read from JSON by fromMap; toString is the only
 * member here that reads the numbers back.
 */
package com.lanmelor.asklikesdk.backend.workers.common.data;

import java.io.Serializable;

import net.minidev.json.JSONObject;

public class AppVersions implements Serializable {
    private int clientAppVersion;
    private int serverAppVersion;

    /**
     * Leaves both versions at 0.
     */
    public AppVersions() {
    }

    public AppVersions(final int clientAppVersion, final int serverAppVersion) {
        this.clientAppVersion = clientAppVersion;
        this.serverAppVersion = serverAppVersion;
    }

    @Override
    public String toString() {
        return "AppVersions{" +
                "clientAppVersion=" + clientAppVersion +
                ", serverAppVersion=" + serverAppVersion +
                '}';
    }

    /**
     * Both keys must hold Integer values. A missing key throws NullPointerException on unboxing,
     * and a Long value throws ClassCastException.
     */
    public static AppVersions fromMap(final JSONObject jsonObject) {
        int clientAppVersion = ((Integer) (jsonObject.get("clientAppVersion"))).intValue();
        int serverAppVersion = ((Integer) (jsonObject.get("serverAppVersion"))).intValue();
        return new AppVersions(clientAppVersion, serverAppVersion);
    }

}
