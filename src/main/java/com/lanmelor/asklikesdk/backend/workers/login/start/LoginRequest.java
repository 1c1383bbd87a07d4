/*
 * Starts a login without a session by sending the user's URL as a single field, and decodes the
 * reply into a LoginResult through LoginResponseParser.
 */
package com.lanmelor.asklikesdk.backend.workers.login.start;

import net.minidev.json.JSONObject;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendMethodProperties;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.utils.method_executor.request.BaseRequest;

public class LoginRequest extends BaseRequest<String,LoginResult> {
    public LoginRequest(BackendMethodProperties methodProperties, String request) {
        super(methodProperties, request);
    }

    @Override
    protected BackendResponseParser<LoginResult> createParser() {
        return new LoginResponseParser();
    }

    /**
     * The request string itself is the URL and is written under userURL unchanged, null included.
     */
    @Override
    protected void buildRequest(String request, JSONObject json) {
        json.put("userURL",request);
    }
}
