/*
 * Outcome codes for a like task. UnconfirmedTask sends them by ordinal, so constant order matters.
 */
package com.lanmelor.asklikesdk.backend.workers.task.data;

public enum LikeTaskState {
    OK,
    ALREADY_HAS_LIKE,
    NO_LIKE_BOX,
    NEW_LIKE_DID_NOT_ADD,
    NO_FREE_SLOTS,
    NO_TASKS_IN_SYSTEM,
}
