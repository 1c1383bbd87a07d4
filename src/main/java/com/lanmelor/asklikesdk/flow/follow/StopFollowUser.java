package com.lanmelor.asklikesdk.flow.follow;

import com.lanmelor.asklikesdk.backend.workers.common.results2.UserPointsData;

/**
 * Outcome of stopping to follow a user: the backend takes the penalty, then the site unfollows.
 * OK carries the points left after the penalty.
 */
public enum StopFollowUser {
    OK,
    NOT_FOLLOWING_ON_BACKEND,
    NOT_ENOUGH_POINTS,
    PARSE_EXCEPTION,
    IO_EXCEPTION,
    BACKEND_EXCEPTION;

    private UserPointsData data;

    public StopFollowUser withData(UserPointsData data) {
        this.data = data;
        return this;
    }

    public UserPointsData getData() {
        return data;
    }
}
