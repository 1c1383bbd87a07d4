package com.lanmelor.asklikesdk.backend.workers.task.timing;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.task.data.AfterConfirmTask;

/**
 * Result of confirming an earning task; the order is the wire code. GOT_POINT carries the user's
 * state, TO_EARLY the seconds still to wait.
 */
public enum TaskTimingResult {
    GOT_POINT,
    OVERDUE,
    TO_EARLY;

    private AfterConfirmTask afterConfirmTask;
    private int seconds;

    public String getKey() {
        return BackendResponseParser.DATA_KEY;
    }

    public TaskTimingResult withResult(AfterConfirmTask afterConfirmTask) {
        this.afterConfirmTask = afterConfirmTask;
        return this;
    }

    public TaskTimingResult withResult(int seconds) {
        this.seconds = seconds;
        return this;
    }

    public AfterConfirmTask getAfterConfirmTask() {
        return afterConfirmTask;
    }

    public int getSeconds() {
        return seconds;
    }
}
