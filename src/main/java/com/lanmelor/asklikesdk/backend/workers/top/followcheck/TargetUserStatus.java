package com.lanmelor.asklikesdk.backend.workers.top.followcheck;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.common.results2.UserPointsData;

/**
 * Result of stopping to follow a user; the order is the wire code. OK and NOT_ENOUGH_POINTS carry
 * the user's points.
 */
public enum TargetUserStatus {
    OK,
    NOT_ENOUGH_POINTS,
    NOT_FOLLOWING;

    private UserPointsData userPointsData;

    public String getKey() {
        return BackendResponseParser.DATA_KEY;
    }

    public TargetUserStatus withResult(UserPointsData userPointsData) {
        this.userPointsData = userPointsData;
        return this;
    }

    public UserPointsData getUserPointsData() {
        return userPointsData;
    }
}
