/*
 * Sends a request to delete one like order within a session, identifying the order only by the
 * LikeOrder's id. RemoveResultParser maps the reply to a DeleteLikeOrderResult.
 */
package com.lanmelor.asklikesdk.backend.workers.likes.remove;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendMethodProperties;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.utils.method_executor.request.SessionRequest;
import com.lanmelor.asklikesdk.backend.workers.likes.data.LikeOrder;
import com.lanmelor.asklikesdk.backend.workers.login.confirmLogin.SessionData;

import net.minidev.json.JSONObject;

public class RemoveWorker extends SessionRequest<LikeOrder, DeleteLikeOrderResult> {

    public RemoveWorker(BackendMethodProperties backendMethodProperties, LikeOrder request,
                             SessionData sessionData) {
        super(backendMethodProperties, request, sessionData);
    }

    @Override
    protected BackendResponseParser<DeleteLikeOrderResult> createParser() {
        return new RemoveResultParser();
    }

    @Override
    public void fillRequest(LikeOrder request, JSONObject jsonObject) {
        // Only orderId is sent, and the other LikeOrder fields, such as the counters and the bid,
        // stay on the client. A null order throws NullPointerException here.
        jsonObject.put("orderId", request.getOrderId());
    }
}
