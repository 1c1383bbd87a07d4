/*
 * A session-bound request for the top users list. It adds no parameters, and each request decodes
 * its reply with a new TopUsersParser.
 */
package com.lanmelor.asklikesdk.backend.workers.top.topusers;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendMethodProperties;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.utils.method_executor.request.SessionRequest;
import com.lanmelor.asklikesdk.backend.workers.login.confirmLogin.SessionData;

import net.minidev.json.JSONObject;

public class TopUsersWorker extends SessionRequest<Object, TopUsersStatus> {

    public TopUsersWorker(BackendMethodProperties properties, Object params, SessionData sessionData) {
        super(properties, params, sessionData);
    }

    /**
     * Nothing is written here, so json keeps only what it already held.
     */
    @Override public void fillParams(Object p, JSONObject json) {
    }

    @Override protected BackendResponseParser<TopUsersStatus> createParser() {
        return new TopUsersParser();
    }
}
