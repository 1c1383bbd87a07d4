package com.lanmelor.asklikesdk.backend.workers.common.results2;

/**
 * Result of loading the user's points (payload under "pointsData"). The order of the wire codes is
 * the protocol; IO_EXCEPTION and BACKEND_EXCEPTION are set by the app when a call fails.
 */
public enum PointsResult {
    OK,
    IO_EXCEPTION,
    BACKEND_EXCEPTION;

    private UserPointsData userPointsData;

    public PointsResult withData(UserPointsData userPointsData) {
        this.userPointsData = userPointsData;
        return this;
    }

    public UserPointsData getUserPointsData() {
        return userPointsData;
    }
}
