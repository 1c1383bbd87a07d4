/*
 * Turns the backend's answer to a request for auto-follow tasks into OK or TOP_IS_EMPTY, with the
 * task list attached through withResult.
 */
package com.lanmelor.asklikesdk.backend.workers.top.check;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.top.data.FollowTask;

import java.util.List;

/**
 * Result of taking the auto-follow tasks; the order is the wire code.
 */
public enum FollowTasksStatus {
    OK,
    TOP_IS_EMPTY;

    private List<FollowTask> followTasks;

    public String getKey() {
        return BackendResponseParser.DATA_KEY;
    }

    public FollowTasksStatus withResult(List<FollowTask> followTasks) {
        this.followTasks = followTasks;
        return this;
    }

    /**
     * Null until withResult has been called on this constant.
     */
    public List<FollowTask> getFollowTasks() {
        return followTasks;
    }
}
