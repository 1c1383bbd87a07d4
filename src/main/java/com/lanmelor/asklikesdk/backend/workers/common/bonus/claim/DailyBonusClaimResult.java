package com.lanmelor.asklikesdk.backend.workers.common.bonus.claim;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.common.bonus.data.DailyBonusState;
import com.lanmelor.asklikesdk.backend.workers.common.data.AfterGetDailyBonusPack;

/**
 * Result of claiming the daily bonus: GOT carries the pack, ALREADY_GOT_TODAY the bonus state. The
 * order of the wire codes is the protocol; IO_EXCEPTION and BACKEND_EXCEPTION are set by the app.
 */
public enum DailyBonusClaimResult {
    GOT,
    ALREADY_GOT_TODAY,
    IO_EXCEPTION,
    BACKEND_EXCEPTION;

    private AfterGetDailyBonusPack pack;
    private DailyBonusState state;

    public String getDataKey() {
        return BackendResponseParser.DATA_KEY;
    }

    public DailyBonusClaimResult withData(AfterGetDailyBonusPack pack) {
        this.pack = pack;
        return this;
    }

    public DailyBonusClaimResult withData(DailyBonusState state) {
        this.state = state;
        return this;
    }

    public AfterGetDailyBonusPack getPack() {
        return pack;
    }

    public AfterGetDailyBonusPack getData() {
        return pack;
    }

    public DailyBonusState getState() {
        return state;
    }
}
