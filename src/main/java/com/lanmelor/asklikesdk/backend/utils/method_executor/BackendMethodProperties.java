/*
 * Binds one method name to the client's shared BackendClientProperties, so that send only passes
 * the request on to it, together with the name that picks the URL.
 */
package com.lanmelor.asklikesdk.backend.utils.method_executor;

import com.lanmelor.asklikesdk.backend.errors.BackendException;

import net.minidev.json.JSONObject;

import java.io.IOException;

/**
 * One backend method bound to the client's shared executor.
 */
public class BackendMethodProperties {
    private final BackendClientProperties clientProperties;
    private final BackendMethodName methodName;

    public BackendMethodProperties(BackendClientProperties clientProperties, BackendMethodName methodName) {
        this.clientProperties = clientProperties;
        this.methodName = methodName;
    }

    /**
     * The caller's request object is changed in place, since the shared executor adds
     * clientVersions to it before posting.
     */
    public JSONObject send(JSONObject request) throws BackendException, IOException {
        return clientProperties.send(methodName, request);
    }
}
