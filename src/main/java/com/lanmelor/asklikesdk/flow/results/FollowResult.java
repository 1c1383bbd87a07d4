package com.lanmelor.asklikesdk.flow.results;

import com.lanmelor.asklikesdk.backend.workers.common.results2.UserPointsData;

/**
 * Outcome of following a top user: the follow on the site, then the backend's confirmation.
 * Only GOT_POINT carries the points after the award.
 */
public enum FollowResult {
    GOT_POINT,
    ALREADY_FOLLOWING_ON_ASK,
    ALREADY_FOLLOWING_ON_BACKEND,
    INVALID_PROFILE,
    USER_NOT_FOLLOWED_ERROR,
    USER_NOT_IN_TOP,
    PARSE_EXCEPTION,
    IO_EXCEPTION,
    BACKEND_EXCEPTION;

    private UserPointsData userPointsData;

    public FollowResult withData(UserPointsData userPointsData) {
        this.userPointsData = userPointsData;
        return this;
    }

    public UserPointsData getUserPointsData() {
        return userPointsData;
    }
}
