/*
 * A session-bound backend request for the follow-task list. It adds no parameters of its own, and
 * its reply is decoded by FollowTasksParser.
 */
package com.lanmelor.asklikesdk.backend.workers.top.check;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendMethodProperties;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.utils.method_executor.request.SessionRequest;
import com.lanmelor.asklikesdk.backend.workers.login.confirmLogin.SessionData;

import net.minidev.json.JSONObject;

public class FollowTasksWorker extends SessionRequest<Object, FollowTasksStatus> {
    public FollowTasksWorker(BackendMethodProperties properties, Object params, SessionData sessionData) {
        super(properties, params, sessionData);
    }

    /**
     * The params object is ignored and json is left exactly as passed in.
     */
    @Override public void fillParams(Object p, JSONObject json) {
    }

    /**
     * Each call builds a new parser, so no parser state is shared between responses.
     */
    @Override protected BackendResponseParser<FollowTasksStatus> createParser() {
        return new FollowTasksParser();
    }
}
