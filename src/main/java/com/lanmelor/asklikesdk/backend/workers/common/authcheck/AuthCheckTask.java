/*
 * Defines the session-bound auth-check call: SessionRequest receives the method properties,
 * request payload and session, and createParser supplies an AuthCheckParser for the reply.
 * fillRequest ignores requestData and adds no fields, so the body holds only what SessionRequest
 * itself writes.
 */
package com.lanmelor.asklikesdk.backend.workers.common.authcheck;

import net.minidev.json.JSONObject;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendMethodProperties;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.utils.method_executor.request.SessionRequest;
import com.lanmelor.asklikesdk.backend.workers.login.confirmLogin.SessionData;

public class AuthCheckTask extends SessionRequest<Object, AuthCheckResult> {
    public AuthCheckTask(BackendMethodProperties methodProperties, Object requestData, SessionData sessionData) {
        super(methodProperties, requestData, sessionData);
    }

    @Override
    protected BackendResponseParser<AuthCheckResult> createParser() {
        return new AuthCheckParser();
    }

    @Override
    public void fillRequest(Object requestData, JSONObject request) {

    }
}
