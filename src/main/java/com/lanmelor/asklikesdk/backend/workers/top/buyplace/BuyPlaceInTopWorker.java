/*
 * Session-authenticated backend request that buys a place in the top. The superclass holds the
 * parameter and the session, this class puts the parameter's map into the request parameters, and
 * BuyPlaceInTopResultReader decodes the reply.
 */
package com.lanmelor.asklikesdk.backend.workers.top.buyplace;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendMethodProperties;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.utils.method_executor.request.SessionRequest;
import com.lanmelor.asklikesdk.backend.workers.login.confirmLogin.SessionData;
import com.lanmelor.asklikesdk.backend.workers.top.data.BuyPlaceInTopParam;

import net.minidev.json.JSONObject;

public class BuyPlaceInTopWorker
        extends SessionRequest<BuyPlaceInTopParam, BuyPlaceInTopResult>{

    public BuyPlaceInTopWorker(
            BackendMethodProperties clientProperties,
            BuyPlaceInTopParam request,
            SessionData sessionData) {
        super(clientProperties, request, sessionData);
    }

    @Override
    public void fillParams(BuyPlaceInTopParam request, JSONObject params) {
        // Everything goes under the single key "buyPlaceInTopParam" as the nested object built by
        // toMap.
        params.put("buyPlaceInTopParam",
                request.toMap());
    }

    @Override
    protected BackendResponseParser<BuyPlaceInTopResult> createParser() {
        // Returns a new reader on each call; the reader has no fields, so any instance works.
        return new BuyPlaceInTopResultReader();
    }
}
