package com.lanmelor.asklikesdk.backend.workers.common.bonus.state;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.common.bonus.data.DailyBonusState;

/**
 * Result of checking the daily bonus; the order is the wire code.
 * IO_EXCEPTION and BACKEND_EXCEPTION are set by the app when a call fails.
 */
public enum DailyBonusStateResult {
    DAILY_BONUS_STATE,
    IO_EXCEPTION,
    BACKEND_EXCEPTION;

    private DailyBonusState dailyBonusState;

    public String getDataKey() {
        return BackendResponseParser.DATA_KEY;
    }

    public DailyBonusStateResult withData(DailyBonusState dailyBonusState) {
        this.dailyBonusState = dailyBonusState;
        return this;
    }

    public DailyBonusState getDailyBonusState() {
        return dailyBonusState;
    }
}
