package com.lanmelor.asklikesdk.backend.workers.top.topprices;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.top.data.TopPricesPack;

/**
 * Result of loading the top prices; the order is the wire code.
 * IO_EXCEPTION and BACKEND_EXCEPTION are set by the app when a call fails.
 */
public enum TopPricesStatus {
    OK,
    IO_EXCEPTION,
    BACKEND_EXCEPTION;

    private TopPricesPack topPrices;

    public String getKey() {
        return BackendResponseParser.DATA_KEY;
    }

    public TopPricesStatus withResult(TopPricesPack topPrices) {
        this.topPrices = topPrices;
        return this;
    }

    public TopPricesPack getTopPrices() {
        return topPrices;
    }
}
