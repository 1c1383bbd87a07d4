/*
 * Decodes the reply to a task confirmation into a TaskTimingResult, using the result id as the
 * ordinal. GOT_POINT carries an AfterConfirmTask, and TO_EARLY carries an int read under the
 * constant's key. OVERDUE and every other constant carry nothing. Both UnconfirmedTaskWorker and
 * RefundConfirmWorker use this parser.
 */
package com.lanmelor.asklikesdk.backend.workers.task.timing;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.task.data.AfterConfirmTask;

import net.minidev.json.JSONObject;

class ConfirmResultParser extends BackendResponseParser {

    @Override
    public Enum mapResult(JSONObject json, int resultId) {
        return parseResult(json, resultId);
    }

    public TaskTimingResult parseResult(JSONObject json, int resultId) {

        TaskTimingResult result = TaskTimingResult.values()[resultId];

        switch (result) {
            case GOT_POINT:
                result = result.withResult(AfterConfirmTask.parse((JSONObject) json.get(result.getKey())));
                break;
            case OVERDUE:
                break;
            case TO_EARLY:
                // The value must be an Integer in the JSON. A missing key throws
                // NullPointerException on intValue.
                result = result.withResult(((Integer) json.get(result.getKey())).intValue());
                break;
            default:
                break;
        }

        return result;
    }
}
