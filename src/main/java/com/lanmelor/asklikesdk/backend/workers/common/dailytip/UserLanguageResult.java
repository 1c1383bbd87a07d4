package com.lanmelor.asklikesdk.backend.workers.common.dailytip;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.common.data.DailyTip;

/**
 * Result of loading the daily tip for a language; the order is the wire code.
 * IO_EXCEPTION and BACKEND_EXCEPTION are set by the app when a call fails.
 */
public enum UserLanguageResult {
    OK,
    IO_EXCEPTION,
    BACKEND_EXCEPTION;

    private DailyTip dailyTip;

    public String getResultKey() {
        return BackendResponseParser.DATA_KEY;
    }

    public UserLanguageResult withResult(DailyTip dailyTip) {
        this.dailyTip = dailyTip;
        return this;
    }

    public DailyTip getDailyTip() {
        return dailyTip;
    }
}
