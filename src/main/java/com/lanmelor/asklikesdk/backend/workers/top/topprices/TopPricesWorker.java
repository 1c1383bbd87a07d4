/*
 * A session-bound request for the top price list. It sends no parameters of its own, and
 * TopPricesParser decodes and sorts the reply.
 */
package com.lanmelor.asklikesdk.backend.workers.top.topprices;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendMethodProperties;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.utils.method_executor.request.SessionRequest;
import com.lanmelor.asklikesdk.backend.workers.login.confirmLogin.SessionData;

import net.minidev.json.JSONObject;

public class TopPricesWorker extends SessionRequest<Object, TopPricesStatus> {
    public TopPricesWorker(BackendMethodProperties properties, Object params, SessionData sessionData) {
        super(properties, params, sessionData);
    }

    /**
     * The params object is unused and json is left unchanged.
     */
    @Override public void fillParams(Object p, JSONObject json) {}

    @Override protected BackendResponseParser<TopPricesStatus> createParser() {
        return new TopPricesParser();
    }
}
