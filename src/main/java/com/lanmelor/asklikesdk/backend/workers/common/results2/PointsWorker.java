/*
 * Builds a session-bound request for the user's point totals, with the reply parsed by
 * PointsResultParser.
 */
package com.lanmelor.asklikesdk.backend.workers.common.results2;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendMethodProperties;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.utils.method_executor.request.SessionRequest;
import com.lanmelor.asklikesdk.backend.workers.login.confirmLogin.SessionData;
import net.minidev.json.JSONObject;

public class PointsWorker extends SessionRequest<Object, PointsResult> {
    /**
     * The data argument is passed to the base class, but this class never reads it.
     */
    public PointsWorker(BackendMethodProperties methodName, Object empty, SessionData sessionData) {
        super(methodName, empty, sessionData);
    }

    @Override
    protected BackendResponseParser<PointsResult> createParser() {
        return new PointsResultParser();
    }

    /**
     * Adds no fields to the JSON body, so the request data is ignored here.
     */
    @Override
    public void fillRequest(Object request, JSONObject object) {

    }
}
