package com.lanmelor.asklikesdk.backend.workers.common.results;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.common.data.ClientAppPropertiesContainer;

/**
 * Result of loading the client app properties. The order of the wire codes is the protocol;
 * IO_EXCEPTION and BACKEND_EXCEPTION are set by the app when a call fails.
 */
public enum BackendResult {
    OK,
    IO_EXCEPTION,
    BACKEND_EXCEPTION;

    private ClientAppPropertiesContainer container;

    public String getResultKey() {
        return BackendResponseParser.DATA_KEY;
    }

    public BackendResult withResult(ClientAppPropertiesContainer container) {
        this.container = container;
        return this;
    }

    public ClientAppPropertiesContainer getAppProperties() {
        return container;
    }

    public ClientAppPropertiesContainer getContainer() {
        return container;
    }
}
