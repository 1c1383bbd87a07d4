package com.lanmelor.asklikesdk.backend.workers.common.status.check;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.common.data.NewsCountersContainer;

/**
 * Result of refreshing the news counters; the order is the wire code.
 */
public enum StatusCheckResult {
    OK;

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
