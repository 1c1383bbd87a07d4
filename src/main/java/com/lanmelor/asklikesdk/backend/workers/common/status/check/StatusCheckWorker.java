/*
 * Builds a status-check request on BaseRequest rather than SessionRequest, so it takes no
 * SessionData, and parses the reply with StatusCheckResultParser.
 */
package com.lanmelor.asklikesdk.backend.workers.common.status.check;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendMethodProperties;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.utils.method_executor.request.BaseRequest;
import net.minidev.json.JSONObject;

public class StatusCheckWorker extends BaseRequest<Object,StatusCheckResult> {

    public StatusCheckWorker(BackendMethodProperties methodName, Object appVersion) {
        super(methodName, appVersion);
    }

    @Override
    protected BackendResponseParser<StatusCheckResult> createParser() {
        return new StatusCheckResultParser();
    }

    /**
     * Adds nothing to the JSON body, so the appVersion object given to the constructor is passed
     * to the base class but not written here.
     */
    @Override
    protected void buildRequest(Object request, JSONObject object) {

    }
}
