package com.lanmelor.asklikesdk.backend.workers.confirm;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.products.AfterConfirmPurchasePack;

/**
 * Result of confirming a store purchase. The order of the wire codes is the protocol; IO_EXCEPTION
 * and BACKEND_EXCEPTION are set by the app when a call fails, with the throwable.
 */
public enum ConfirmPurchaseState {
    CONFIRMED,
    ALREADY_CONFIRMED,
    GOOGLE_ERROR,
    IO_EXCEPTION,
    BACKEND_EXCEPTION;

    private AfterConfirmPurchasePack pack;
    private Throwable throwable;

    public String getKey() {
        return BackendResponseParser.DATA_KEY;
    }

    public ConfirmPurchaseState attach(AfterConfirmPurchasePack pack) {
        this.pack = pack;
        return this;
    }

    public AfterConfirmPurchasePack getPack() {
        return pack;
    }

    public ConfirmPurchaseState setThrowable(Throwable throwable) {
        this.throwable = throwable;
        return this;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
