/*
 * Describes the app-version backend call. The constructor passes the method properties and client
 * version to BaseRequest, buildRequest nests the version's map under "appVersion" in the outgoing
 * JSON, and createParser supplies an AppVersionParser that turns the reply into an
 * AppVersionResult.
 */
package com.lanmelor.asklikesdk.backend.workers.common.appversion;

import net.minidev.json.JSONObject;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendMethodProperties;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.utils.method_executor.request.BaseRequest;
import com.lanmelor.asklikesdk.backend.workers.common.data.ClientAppVersion;

public class AppVersionTask extends BaseRequest<ClientAppVersion, AppVersionResult> {
    public AppVersionTask(BackendMethodProperties methodProperties, ClientAppVersion requestData) {
        super(methodProperties, requestData);
    }

    @Override
    protected BackendResponseParser<AppVersionResult> createParser() {
        return new AppVersionParser();
    }

    @Override
    protected void buildRequest(ClientAppVersion requestData, JSONObject request) {
        request.put("appVersion", requestData.toMap());
    }
}
