/*
 * Session-authenticated backend request for one follow task. Only the target user's id is sent,
 * and FollowTaskResultReader turns the reply into a result code with optional points data.
 */
package com.lanmelor.asklikesdk.backend.workers.top.follow;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendMethodProperties;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.utils.method_executor.request.SessionRequest;
import com.lanmelor.asklikesdk.backend.workers.login.confirmLogin.SessionData;
import com.lanmelor.asklikesdk.backend.workers.top.data.FollowTask;

import net.minidev.json.JSONObject;

public class FollowTaskWorker
        extends SessionRequest<FollowTask, FollowTaskResultCode> {

    public FollowTaskWorker(
            BackendMethodProperties clientProperties,
            FollowTask request,
            SessionData sessionData) {
        super(clientProperties, request, sessionData);
    }

    @Override
    protected BackendResponseParser<FollowTaskResultCode> createParser() {
        // A fresh reader per call; the reader keeps no fields, so instances are interchangeable.
        return new FollowTaskResultReader();
    }

    /**
     * Sends the single key "targetUserId"; the task's short link and follow flag are not put into
     * the parameters.
     */
    @Override
    public void fillParams(FollowTask task, JSONObject params) {
        // Reads the request stored by the superclass, not the passed task.
        params.put("targetUserId", request.getUserId());
    }
}
