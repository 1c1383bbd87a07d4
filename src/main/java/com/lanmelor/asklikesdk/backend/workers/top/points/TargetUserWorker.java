/*
 * Session-authenticated backend request that submits a TargetUser under the key "targetUser",
 * using the object from its toParams. It decodes the reply into a PointAwardResult through
 * TargetUserResultReader.
 */
package com.lanmelor.asklikesdk.backend.workers.top.points;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendMethodProperties;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.utils.method_executor.request.SessionRequest;
import com.lanmelor.asklikesdk.backend.workers.login.confirmLogin.SessionData;
import com.lanmelor.asklikesdk.backend.workers.top.followcheck.TargetUser;

import net.minidev.json.JSONObject;

public class TargetUserWorker
        extends SessionRequest<TargetUser, PointAwardResult> {

    public TargetUserWorker(
            BackendMethodProperties clientProperties,
            TargetUser request,
            SessionData sessionData) {
        super(clientProperties, request, sessionData);
    }

    @Override
    public void fillParams(TargetUser request, JSONObject params) {
        // The parameter named request shadows the superclass field of that name, so this reads the
        // argument passed in.
        params.put("targetUser", request.toParams());
    }

    @Override
    protected BackendResponseParser<PointAwardResult> createParser() {
        return new TargetUserResultReader();
    }
}
