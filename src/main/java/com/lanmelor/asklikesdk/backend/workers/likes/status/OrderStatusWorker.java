/*
 * Sends a session request that carries one LikeOrder's id, and turns the reply into a
 * CancelLikeOrderResult through OrderStatusParser, which attaches user points on OK.
 */
package com.lanmelor.asklikesdk.backend.workers.likes.status;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendMethodProperties;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.utils.method_executor.request.SessionRequest;
import com.lanmelor.asklikesdk.backend.workers.likes.data.LikeOrder;
import com.lanmelor.asklikesdk.backend.workers.login.confirmLogin.SessionData;

import net.minidev.json.JSONObject;

public class OrderStatusWorker extends SessionRequest<LikeOrder, CancelLikeOrderResult> {

    public OrderStatusWorker(BackendMethodProperties backendMethodProperties, LikeOrder request,
                             SessionData sessionData) {
        super(backendMethodProperties, request, sessionData);
    }

    @Override
    protected BackendResponseParser<CancelLikeOrderResult> createParser() {
        return new OrderStatusParser();
    }

    @Override
    public void fillRequest(LikeOrder request, JSONObject jsonObject) {
        // The body has the same single orderId key that RemoveWorker sends; in this class the two
        // workers differ only in their parser and result type.
        jsonObject.put("orderId", request.getOrderId());
    }
}
