/*
 * Sends a session-bound request for the user's like orders with the chosen LikesFilter as
 * criteria, and decodes the reply through LikesResponseParser.
 */
package com.lanmelor.asklikesdk.backend.workers.likes.orders;

import net.minidev.json.JSONObject;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendMethodProperties;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.utils.method_executor.request.SessionRequest;
import com.lanmelor.asklikesdk.backend.workers.login.confirmLogin.SessionData;

public class LikesTask extends SessionRequest<LikesFilter, LoadLikesResult> {
    public LikesTask(BackendMethodProperties methodProperties, LikesFilter request, SessionData sessionData) {
        super(methodProperties, request, sessionData);
    }

    @Override
    protected BackendResponseParser<LoadLikesResult> createParser() {
        return new LikesResponseParser();
    }

    /**
     * Writes the filter as its ordinal under likeOrderCriteria, so ALL goes out as 2, and
     * reordering LikesFilter changes what the backend receives.
     */
    @Override
    public void writeCriteria(LikesFilter request, JSONObject json) {
        // reads the filter stored in the request object, not the parameter
        json.put("likeOrderCriteria", this.request.ordinal());
    }
}
