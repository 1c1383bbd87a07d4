/*
 * Represents the backend's answer to a task request as one of three constants, optionally carrying
 * the task data.
 */
package com.lanmelor.asklikesdk.backend.workers.task.slots;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.task.data.TaskData;

/**
 * Result of taking an earning task; the order is the wire code.
 */
public enum TaskSlotResult {
    OK,
    NO_FREE_SLOTS,
    NO_TASKS_IN_SYSTEM;

    /**
     * Held on the single enum instance, so it is shared by every holder of that constant.
     */
    private TaskData taskData;

    public String getKey() {
        return BackendResponseParser.DATA_KEY;
    }

    public TaskSlotResult withResult(TaskData taskData) {
        this.taskData = taskData;
        return this;
    }

    public TaskData getTaskData() {
        return taskData;
    }
}
