/*
 * Wraps the backend's answer when an auto-follow task is confirmed. A constant can carry the
 * confirmation data or a wait in seconds, each set by its own method.
 */
package com.lanmelor.asklikesdk.backend.workers.top.points;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.top.data.AfterConfirmAutoFollowTask;

/**
 * Result of confirming an auto-follow task; the order is the wire code.
 */
public enum PointAwardResult {
    GOT_POINT,
    TO_EARLY_TO_CONFIRM_TASK,
    GOT_NOTHING;

    private AfterConfirmAutoFollowTask data;
    private int seconds;

    public String getKey() {
        return BackendResponseParser.DATA_KEY;
    }

    public PointAwardResult withData(AfterConfirmAutoFollowTask data) {
        this.data = data;
        return this;
    }

    public PointAwardResult withSeconds(int seconds) {
        this.seconds = seconds;
        return this;
    }

    public AfterConfirmAutoFollowTask getData() {
        return data;
    }

    /**
     * Returns 0 until withSeconds is called, since the field is an int default. The value stays on
     * the constant across later uses.
     */
    public int getSeconds() {
        return seconds;
    }
}
