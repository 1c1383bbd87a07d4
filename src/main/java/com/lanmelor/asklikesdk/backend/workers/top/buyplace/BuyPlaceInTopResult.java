package com.lanmelor.asklikesdk.backend.workers.top.buyplace;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.common.results2.UserPointsData;
import com.lanmelor.asklikesdk.backend.workers.top.data.AfterBuyPlaceInTopPack;

/**
 * Result of buying a place in the top. The wire codes come first, in protocol order; the app sets
 * the constants after them when checking the other user or the call fails.
 */
public enum BuyPlaceInTopResult {
    OK,
    NOT_ENOUGH_POINTS,
    INVALID_NAME,
    NO_SUCH_OTHER_USER,
    NO_SUCH_ASK_FM_USER_EXCEPTION,
    PARSE_EXCEPTION,
    IO_EXCEPTION,
    BACKEND_EXCEPTION;

    private AfterBuyPlaceInTopPack pack;
    private UserPointsData pointsData;

    public String getKey() {
        return BackendResponseParser.DATA_KEY;
    }

    public BuyPlaceInTopResult withData(AfterBuyPlaceInTopPack pack) {
        this.pack = pack;
        return this;
    }

    public BuyPlaceInTopResult withData(UserPointsData pointsData) {
        this.pointsData = pointsData;
        return this;
    }

    public AfterBuyPlaceInTopPack getPack() {
        return pack;
    }

    public UserPointsData getPointsData() {
        return pointsData;
    }
}
