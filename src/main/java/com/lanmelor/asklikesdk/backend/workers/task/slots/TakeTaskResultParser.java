/*
 * Decodes the take-task reply into a TaskSlotResult, using the result id as the ordinal. Only OK
 * gets a payload: a TaskData parsed from the JSON under that constant's key. NO_FREE_SLOTS,
 * NO_TASKS_IN_SYSTEM and every other constant are returned without one.
 */
package com.lanmelor.asklikesdk.backend.workers.task.slots;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.task.data.TaskData;

import net.minidev.json.JSONObject;

class TakeTaskResultParser extends BackendResponseParser {

    @Override
    public Enum mapResult(JSONObject json, int resultId) {
        return parseResult(json, resultId);
    }

    public TaskSlotResult parseResult(JSONObject json, int resultId) {

        TaskSlotResult result = TaskSlotResult.values()[resultId];

        switch (result) {
            case OK:
                // A missing key yields null, and TaskData.parse then fails when it reads from it.
                JSONObject jsonTaskData = (JSONObject) json.get(result.getKey());
                TaskData taskData = TaskData.parse(jsonTaskData);
                result = result.withResult(taskData);
                break;
            case NO_FREE_SLOTS:
            case NO_TASKS_IN_SYSTEM:
                break;
            default:
                break;
        }

        return result;
    }
}
