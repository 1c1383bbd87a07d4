/*
 * Sends a create-like-order call within a session. The CreateOrderParam is nested under
 * "createLikeOrderParam" in the request body, and CreateOrderResultParser turns the reply into a
 * CreateOrderResult that may carry points or question link data.
 */
package com.lanmelor.asklikesdk.backend.workers.likes.create;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendMethodProperties;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.utils.method_executor.request.SessionRequest;
import com.lanmelor.asklikesdk.backend.workers.login.confirmLogin.SessionData;

import net.minidev.json.JSONObject;

public class CreateOrderWorker extends SessionRequest<CreateOrderParam, CreateOrderResult> {

    public CreateOrderWorker(BackendMethodProperties backendMethodProperties,
                             CreateOrderParam request,
                             SessionData sessionData) {
        super(backendMethodProperties, request, sessionData);
    }

    @Override
    protected BackendResponseParser<CreateOrderResult> createParser() {
        return new CreateOrderResultParser();
    }

    @Override
    public void fillRequest(CreateOrderParam request, JSONObject jsonObject) {
        // The param's own toRequest builds the nested object, which gives the shape
        // createLikeOrderParam, then likeBid, then needLikes and questionLinkData.
        jsonObject.put("createLikeOrderParam", request.toRequest());
    }
}
