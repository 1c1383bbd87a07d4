/*
 * Defines the session-bound daily-bonus claim call. The constructor hands properties, payload and
 * session to SessionRequest, createParser supplies a DailyBonusClaimParser to read the reply, and
 * fillRequest leaves the outgoing JSON untouched, ignoring requestData.
 */
package com.lanmelor.asklikesdk.backend.workers.common.bonus.claim;

import net.minidev.json.JSONObject;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendMethodProperties;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.utils.method_executor.request.SessionRequest;
import com.lanmelor.asklikesdk.backend.workers.login.confirmLogin.SessionData;

public class DailyBonusClaimTask extends SessionRequest<Object, DailyBonusClaimResult> {
    public DailyBonusClaimTask(BackendMethodProperties methodProperties, Object requestData, SessionData sessionData) {
        super(methodProperties, requestData, sessionData);
    }

    @Override
    protected BackendResponseParser<DailyBonusClaimResult> createParser() {
        return new DailyBonusClaimParser();
    }

    @Override
    public void fillRequest(Object requestData, JSONObject request) {

    }
}
