package com.lanmelor.asklikesdk.backend.utils.method_executor.request;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendMethodProperties;
import com.lanmelor.asklikesdk.backend.workers.login.confirmLogin.SessionData;

import net.minidev.json.JSONObject;

/**
 * A call made for a logged-in user: adds the session under "sessionData", then fillRequest (by
 * default writeCriteria, then fillParams) writes the worker's keys.
 */
public abstract class SessionRequest<Req, Res extends Enum<Res>> extends BaseRequest<Req, Res> {
    protected final Req request;
    private final SessionData sessionData;

    public SessionRequest(BackendMethodProperties methodProperties, Req request, SessionData sessionData) {
        super(methodProperties, request);
        this.request = request;
        this.sessionData = sessionData;
    }

    @Override
    protected void buildRequest(Req request, JSONObject json) {
        json.put("sessionData", sessionData.toMap());
        fillRequest(request, json);
    }

    public void fillRequest(Req request, JSONObject json) {
        writeCriteria(request, json);
    }

    public void writeCriteria(Req request, JSONObject json) {
        fillParams(request, json);
    }
}
