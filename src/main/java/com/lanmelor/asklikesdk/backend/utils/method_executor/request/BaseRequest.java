/*
 * Runs one backend call in a fixed order: execute creates a fresh JSON object and lets subclasses
 * fill it through buildRequest. It then sends the object with the method properties and gives the
 * reply to a parser, which returns a result enum constant. Subclasses must supply createParser;
 * overriding buildRequest or fillParams is optional.
 */
package com.lanmelor.asklikesdk.backend.utils.method_executor.request;

import com.lanmelor.asklikesdk.backend.errors.BackendException;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendMethodProperties;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;

import net.minidev.json.JSONObject;

import java.io.IOException;

/**
 * One backend call: buildRequest (by default fillParams) writes the worker's keys, the executor
 * sends them, and the parser from createParser reads the answer.
 */
public abstract class BaseRequest<Req, Res extends Enum<Res>> {
    private final BackendMethodProperties methodProperties;
    protected final Req requestData;

    public BaseRequest(BackendMethodProperties methodProperties, Req requestData) {
        this.methodProperties = methodProperties;
        this.requestData = requestData;
    }

    /**
     * Exceptions thrown by send or readResponse reach the caller unchanged, because nothing here
     * catches them.
     */
    public Res execute() throws BackendException, IOException {
        JSONObject request = new JSONObject();
        buildRequest(requestData, request);
        return createParser().readResponse(methodProperties.send(request));
    }

    protected abstract BackendResponseParser<Res> createParser();

    protected void buildRequest(Req request, JSONObject json) {
        fillParams(request, json);
    }

    /**
     * Empty by default, so a request that overrides neither hook sends an empty object.
     */
    protected void fillParams(Req request, JSONObject params) {
    }
}
