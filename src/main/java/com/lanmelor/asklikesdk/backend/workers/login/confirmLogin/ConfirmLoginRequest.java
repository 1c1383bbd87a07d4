/*
 * Sends the user's URL, key and stats to confirm a login, without a session, and decodes the reply
 * into a LoginConfirmResult through ConfirmLoginResponseParser.
 */
package com.lanmelor.asklikesdk.backend.workers.login.confirmLogin;

import net.minidev.json.JSONObject;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendMethodProperties;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.utils.method_executor.request.BaseRequest;

public class ConfirmLoginRequest extends BaseRequest<UserIdentificationData,LoginConfirmResult> {
    public ConfirmLoginRequest(BackendMethodProperties methodProperties, UserIdentificationData request) {
        super(methodProperties, request);
    }

    @Override
    protected BackendResponseParser<LoginConfirmResult> createParser() {
        return new ConfirmLoginResponseParser();
    }

    /**
     * Writes three fields, nesting userStats as the object its toJson returns. A null UserStats
     * throws NullPointerException here.
     */
    @Override
    protected void buildRequest(UserIdentificationData request, JSONObject json) {
        json.put("userURL",request.getUserURL());
        json.put("userSecureKey",request.getSecuredKey());
        json.put("userStats",request.getUserStats().toJson());
    }
}
