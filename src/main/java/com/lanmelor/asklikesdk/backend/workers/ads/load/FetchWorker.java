/*
 * Session-bound request for the ads fetch whose replies FetchResultParser decodes into
 * AdsLoadResult. The request object is typed Object and adds nothing to the outgoing JSON.
 */
package com.lanmelor.asklikesdk.backend.workers.ads.load;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendMethodProperties;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.utils.method_executor.request.SessionRequest;
import com.lanmelor.asklikesdk.backend.workers.login.confirmLogin.SessionData;

import net.minidev.json.JSONObject;

public class FetchWorker extends SessionRequest<Object, AdsLoadResult> {

    public FetchWorker(BackendMethodProperties properties, Object request, SessionData data) {
        super(properties, request, data);
    }

    @Override
    protected BackendResponseParser<AdsLoadResult> createParser() {
        // The parser keeps no fields of its own, so a fresh instance per call holds no state
        // between replies.
        return new FetchResultParser();
    }

    @Override
    public void fillRequest(Object request, JSONObject json) {}
}
