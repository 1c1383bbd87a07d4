/*
 * Session-authenticated backend request for top prices that adds no parameters of its own and
 * reads the reply with GetTopPricesResultReader.
 */
package com.lanmelor.asklikesdk.backend.workers.top.prices;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendMethodProperties;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.utils.method_executor.request.SessionRequest;
import com.lanmelor.asklikesdk.backend.workers.login.confirmLogin.SessionData;

import net.minidev.json.JSONObject;

public class GetTopPricesWorker
        extends SessionRequest<Object, GetTopPricesResultCode> {

    /**
     * The request is typed as plain Object; it is handed to the superclass, and fillParams puts
     * nothing from it into the parameters.
     */
    public GetTopPricesWorker(
            BackendMethodProperties clientProperties,
            Object request,
            SessionData sessionData) {
        super(clientProperties, request, sessionData);
    }

    @Override
    public void fillParams(Object request, JSONObject params) {
    }

    @Override
    protected BackendResponseParser<GetTopPricesResultCode> createParser() {
        // Returns a new reader each call; the reader holds no state between replies.
        return new GetTopPricesResultReader();
    }
}
