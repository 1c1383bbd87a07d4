package com.lanmelor.asklikesdk.backend.workers.common.status.check;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.common.data.NewsCountersContainer;

/**
 * Result of refreshing the news counters; the order is the wire code.
 * IO_EXCEPTION and BACKEND_EXCEPTION are set by the app when a call fails.
 */
public enum StatusCheckResult {
    OK,
    IO_EXCEPTION,
    BACKEND_EXCEPTION;

    private NewsCountersContainer counters;

    public String getDataKey() {
        return BackendResponseParser.DATA_KEY;
    }

    public StatusCheckResult withData(NewsCountersContainer counters) {
        this.counters = counters;
        return this;
    }

    public NewsCountersContainer getCounters() {
        return counters;
    }
}
