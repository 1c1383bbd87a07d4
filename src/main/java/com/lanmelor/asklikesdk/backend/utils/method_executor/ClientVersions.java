/*
 * Holds the backend version and user login and turns them into a JSON object keyed
 * "backendVersion" and "userLogin" for a request.
 */
package com.lanmelor.asklikesdk.backend.utils.method_executor;

import net.minidev.json.JSONObject;

import java.io.Serializable;

/**
 * Versions the client sends with every request, under "clientVersions".
 */
public class ClientVersions implements Serializable {
    private final int backendVersion;
    private final String userLogin;

    public ClientVersions(int backendVersion, String userLogin) {
        this.backendVersion = backendVersion;
        this.userLogin = userLogin;
    }

    /**
     * Builds a new object on each call, so a caller can add keys to it without affecting any other
     * request.
     */
    public JSONObject toMap() {
        JSONObject map = new JSONObject();
        map.put("backendVersion", backendVersion);
        map.put("userLogin", userLogin);
        return map;
    }
}
