/*
 * A session-bound request that checks follow status against one target user. fillParams nests the
 * TargetUser's JSON under "target", and the reply is decoded by TargetUserParser into a
 * TargetUserStatus.
 */
package com.lanmelor.asklikesdk.backend.workers.top.followcheck;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendMethodProperties;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.utils.method_executor.request.SessionRequest;
import com.lanmelor.asklikesdk.backend.workers.login.confirmLogin.SessionData;

import net.minidev.json.JSONObject;

public class TargetUserFollowWorker extends SessionRequest<TargetUser, TargetUserStatus> {
    public TargetUserFollowWorker(BackendMethodProperties properties, TargetUser params, SessionData sessionData) {
        super(properties, params, sessionData);
    }

    @Override public void fillParams(TargetUser params, JSONObject p) {
        putTargetUser(params, p);
    }

    public void putTargetUser(TargetUser target, JSONObject p) {
        // For id 42 this puts {"target":{"targetUserId":42}} into p. A null target throws
        // NullPointerException here.
        p.put("target", target.toParams());
    }

    /**
     * A fresh parser is returned for each request.
     */
    @Override protected BackendResponseParser<TargetUserStatus> createParser() {
        return new TargetUserParser();
    }
}
