/*
 * Sends an amount-to-delete request within a session, taking a bare Integer as its request data.
 * It shares RemoveResultParser with RemoveWorker, so the reply is a DeleteLikeOrderResult.
 */
package com.lanmelor.asklikesdk.backend.workers.likes.remove.amount;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendMethodProperties;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.utils.method_executor.request.SessionRequest;
import com.lanmelor.asklikesdk.backend.workers.likes.remove.DeleteLikeOrderResult;
import com.lanmelor.asklikesdk.backend.workers.likes.remove.RemoveResultParser;
import com.lanmelor.asklikesdk.backend.workers.login.confirmLogin.SessionData;

import net.minidev.json.JSONObject;

public class RemoveAmountWorker extends SessionRequest<Integer, DeleteLikeOrderResult> {

    public RemoveAmountWorker(BackendMethodProperties backendMethodProperties, Integer request,
                             SessionData sessionData) {
        super(backendMethodProperties, request, sessionData);
    }

    @Override
    protected BackendResponseParser<DeleteLikeOrderResult> createParser() {
        // Because the removal parser is reused, reply codes are read against the same
        // DeleteLikeOrderResult constants as single-order removal.
        return new RemoveResultParser();
    }

    /**
     * Fills the body with one key and no order id, so this call names an amount rather than a
     * specific order.
     */
    @Override
    public void fillRequest(Integer request, JSONObject jsonObject) {
        // sends the request data held by the base class
        jsonObject.put("amountToDelete", requestData);
    }
}
