package com.lanmelor.asklikesdk.backend.workers.loginstatus;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.products.ProductsPack;

/**
 * Result of loading the store products. The order of the wire codes is the protocol; IO_EXCEPTION
 * and BACKEND_EXCEPTION are set by the app when a call fails, with the throwable.
 */
public enum LoginStatus {
    OK,
    IO_EXCEPTION,
    BACKEND_EXCEPTION;

    private ProductsPack products;
    private Throwable throwable;

    public String getDataKey() {
        return BackendResponseParser.DATA_KEY;
    }

    public LoginStatus withData(ProductsPack products) {
        this.products = products;
        return this;
    }

    public ProductsPack getProducts() {
        return products;
    }

    public LoginStatus setThrowable(Throwable throwable) {
        this.throwable = throwable;
        return this;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
