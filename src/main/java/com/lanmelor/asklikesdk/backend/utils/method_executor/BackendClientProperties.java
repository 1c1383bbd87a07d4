package com.lanmelor.asklikesdk.backend.utils.method_executor;

import com.lanmelor.asklikesdk.backend.errors.BackendException;
import com.lanmelor.asklikesdk.backend.utils.method_executor.url.BackendURL;
import com.lanmelor.asklikesdk.backend.workers.common.data.JsEngineData;
import com.lanmelor.asklikesdk.flow.callbacks.DataReceiver;
import com.lanmelor.asklikesdk.utils.http.HttpExecutorProperties;
import com.lanmelor.asklikesdk.utils.http.HttpRequestExecutor;
import com.lanmelor.asklikesdk.utils.http.HttpRequestExecutorImpl;
import com.lanmelor.asklikesdk.utils.http.request.NameValuePair;
import com.lanmelor.asklikesdk.utils.http.response.HttpResponse;

import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Collections;

/**
 * The executor shared by all calls of one BackendClient. A call is a POST to
 * {@code <backend base URL>/<method name>} with one form field, "request", holding a JSON object:
 * the worker's keys, "sessionData" for session calls, and "clientVersions". The answer must be
 * HTTP 200 with a JSON object holding an int "result" code and the payload under the result's key;
 * an object under "jsEngineData" is handed to the DataReceiver.
 */
public class BackendClientProperties {
    private final BackendURL backendURL;
    private final HttpRequestExecutor httpExecutor;
    private final DataReceiver dataReceiver;
    private ClientVersions clientVersions;

    public BackendClientProperties(BackendURL backendURL, HttpExecutorProperties httpProperties,
                                   ClientVersions clientVersions, DataReceiver dataReceiver) {
        this.backendURL = backendURL;
        this.httpExecutor = new HttpRequestExecutorImpl(httpProperties);
        this.clientVersions = clientVersions;
        this.dataReceiver = dataReceiver;
    }

    public BackendURL getBackendURL() {
        return backendURL;
    }

    public void setClientVersions(ClientVersions clientVersions) {
        this.clientVersions = clientVersions;
    }

    JSONObject send(BackendMethodName methodName, JSONObject request) throws BackendException, IOException {
        request.put("clientVersions", clientVersions.toMap());
        final String body = request.toJSONString();
        NameValuePair field = new NameValuePair() {
            @Override
            public String getName() {
                return "request";
            }

            @Override
            public String getValue() {
                return body;
            }
        };
        HttpResponse response = httpExecutor.executePost(backendURL.getUrl() + "/" + methodName.getName(),
                Collections.singletonList(field));
        if (response.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new BackendException("HTTP " + response.getResponseCode() + ": " + response.getResponseText());
        }
        Object answer = JSONValue.parse(response.getResponseText());
        if (!(answer instanceof JSONObject)) {
            throw new BackendException("Not a JSON object: " + response.getResponseText());
        }
        JSONObject json = (JSONObject) answer;
        if (json.get("jsEngineData") instanceof JSONObject) {
            dataReceiver.onData(JsEngineData.fromMap((JSONObject) json.get("jsEngineData")));
        }
        return json;
    }
}
