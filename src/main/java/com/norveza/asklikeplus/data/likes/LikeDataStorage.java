/*
 * Two-method contract for the like log: reading back stored earning attempts and recording one
 * attempt from a task-slot result and a points result.
 */
package com.norveza.asklikeplus.data.likes;

import com.lanmelor.asklikesdk.backend.workers.task.slots.TaskSlotResult;
import com.lanmelor.asklikesdk.flow.result.PointsResult;

import java.util.List;

/**
 * The like database; LikeDatabaseHelper.getInstance hands it out.
 */
public interface LikeDataStorage {
    List<LikeAttemptContainer> getLikeAttempts();
    void addLikeAttempt(TaskSlotResult slot, PointsResult result);
}
