/*
 * Sends a complaint about a like order within a session. The base SessionRequest receives the
 * method properties, the ComplainData and the session. fillRequest copies the order id and reason
 * id into the JSON body, and ComplainResultParser turns the reply into a ComplainResult.
 */
package com.lanmelor.asklikesdk.backend.workers.likes.complain;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendMethodProperties;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.utils.method_executor.request.SessionRequest;
import com.lanmelor.asklikesdk.backend.workers.likes.data.ComplainData;
import com.lanmelor.asklikesdk.backend.workers.login.confirmLogin.SessionData;

import net.minidev.json.JSONObject;

public class ComplainWorker extends SessionRequest<ComplainData, ComplainResult> {

    public ComplainWorker(BackendMethodProperties backendMethodProperties, ComplainData request,
                             SessionData sessionData) {
        super(backendMethodProperties, request, sessionData);
    }

    @Override
    protected BackendResponseParser<ComplainResult> createParser() {
        return new ComplainResultParser();
    }

    @Override
    public void fillRequest(ComplainData request, JSONObject jsonObject) {
        // Both keys are written into the JSONObject passed in by the caller; a null request throws
        // NullPointerException here.
        jsonObject.put("orderId", request.getOrderId());
        jsonObject.put("complainReasonId", request.getComplainReasonId());
    }
}
