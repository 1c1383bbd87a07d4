/*
 * Defines the session-bound call that asks for the daily-bonus state. SessionRequest receives
 * properties, payload and session, createParser supplies a DailyBonusStateParser for the reply,
 * and fillRequest adds nothing to the outgoing JSON, ignoring requestData.
 */
package com.lanmelor.asklikesdk.backend.workers.common.bonus.state;

import net.minidev.json.JSONObject;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendMethodProperties;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.utils.method_executor.request.SessionRequest;
import com.lanmelor.asklikesdk.backend.workers.login.confirmLogin.SessionData;

public class DailyBonusStateTask extends SessionRequest<Object, DailyBonusStateResult> {
    public DailyBonusStateTask(BackendMethodProperties methodProperties, Object requestData, SessionData sessionData) {
        super(methodProperties, requestData, sessionData);
    }

    @Override
    protected BackendResponseParser<DailyBonusStateResult> createParser() {
        return new DailyBonusStateParser();
    }

    @Override
    public void fillRequest(Object requestData, JSONObject request) {

    }
}
