/*
 * Defines the session-bound login-status call: SessionRequest gets properties, payload and
 * session, createParser supplies a LoginStatusParser to read the reply, and fillRequest ignores
 * requestData and adds no fields to the outgoing JSON.
 */
package com.lanmelor.asklikesdk.backend.workers.loginstatus;

import net.minidev.json.JSONObject;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendMethodProperties;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.utils.method_executor.request.SessionRequest;
import com.lanmelor.asklikesdk.backend.workers.login.confirmLogin.SessionData;

public class LoginStatusTask extends SessionRequest<Object, LoginStatus> {
    public LoginStatusTask(BackendMethodProperties methodProperties, Object requestData, SessionData sessionData) {
        super(methodProperties, requestData, sessionData);
    }

    @Override
    protected BackendResponseParser<LoginStatus> createParser() {
        return new LoginStatusParser();
    }

    @Override
    public void fillRequest(Object requestData, JSONObject request) {

    }
}
