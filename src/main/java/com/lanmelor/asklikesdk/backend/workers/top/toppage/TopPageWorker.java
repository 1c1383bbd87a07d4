/*
 * A session-bound request that loads one page of the top list. The Offset parameter is written
 * into the request JSON, and the reply is decoded by TopPageParser into a LoadedTopUsers status.
 */
package com.lanmelor.asklikesdk.backend.workers.top.toppage;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendMethodProperties;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.utils.method_executor.request.SessionRequest;
import com.lanmelor.asklikesdk.backend.workers.login.confirmLogin.SessionData;
import com.lanmelor.asklikesdk.backend.workers.top.data.Offset;

import net.minidev.json.JSONObject;

public class TopPageWorker extends SessionRequest<Offset, LoadedTopUsers> {
    public TopPageWorker(BackendMethodProperties properties, Offset params, SessionData sessionData) {
        super(properties, params, sessionData);
    }

    @Override public void fillParams(Offset offset, JSONObject p) {
        putOffset(offset, p);
    }

    public void putOffset(Offset offset, JSONObject p) {
        // The offset is sent as whatever map Offset.toMap produces, nested under the single key
        // "offset". A null offset throws NullPointerException.
        p.put("offset", offset.toMap());
    }

    /**
     * Each request gets its own parser instance.
     */
    @Override protected BackendResponseParser<LoadedTopUsers> createParser() {
        return new TopPageParser();
    }
}
