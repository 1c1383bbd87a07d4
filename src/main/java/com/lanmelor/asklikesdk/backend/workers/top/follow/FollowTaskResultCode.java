package com.lanmelor.asklikesdk.backend.workers.top.follow;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.common.results2.UserPointsData;

/**
 * Result of confirming a follow of a top user; the order is the wire code.
 */
public enum FollowTaskResultCode {
    GOT_POINT,
    ALREADY_FOLLOWING_ON_BACKEND,
    USER_NOT_IN_TOP;

    private UserPointsData userPointsData;

    public String getKey() {
        return BackendResponseParser.DATA_KEY;
    }

    public FollowTaskResultCode withData(UserPointsData userPointsData) {
        this.userPointsData = userPointsData;
        return this;
    }

    public UserPointsData getUserPointsData() {
        return userPointsData;
    }
}
