/*
 * Decodes the backend's follow-task response into a FollowTasksStatus. The overridden mapResult
 * hands off to parseStatus, which picks the enum constant from the numeric status code. Only for
 * OK does it read the JSON array stored under that constant's key and turn each element into a
 * FollowTask. The list is then attached through withResult.
 */
package com.lanmelor.asklikesdk.backend.workers.top.check;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.top.data.FollowTask;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class FollowTasksParser extends BackendResponseParser<FollowTasksStatus> {
    @Override public FollowTasksStatus mapResult(JSONObject response, int statusCode) {
        return parseStatus(response, statusCode);
    }

    public FollowTasksStatus parseStatus(JSONObject response, int statusCode) {
        // The status code is used as an index into the enum's declaration order, so code 0 maps to
        // the first constant. A negative or too-large code throws ArrayIndexOutOfBoundsException.
        FollowTasksStatus status = FollowTasksStatus.values()[statusCode];

        switch (status) {
            case OK:
                // If the key is absent, get returns null and the loop in parseTasks throws
                // NullPointerException.
                JSONArray jsonArray = (JSONArray) response.get(status.getKey());
                List<FollowTask> result = parseTasks(jsonArray);
                status = status.withResult(result);
                break;
            // TOP_IS_EMPTY and any constant not listed come back without reading the response.
            case TOP_IS_EMPTY:
                break;
        }
        return status;
    }

    private List<FollowTask> parseTasks(JSONArray jsonArray) {
        List<FollowTask> tasks = new ArrayList<>();
        // Unchecked cast through raw Iterable. An element that is not a JSONObject throws
        // ClassCastException here, and tasks keep server order.
        for (JSONObject element : (Iterable<JSONObject>) (Iterable) jsonArray) {
            FollowTask task = FollowTask.fromMap(element);
            tasks.add(task);
        }
        return tasks;
    }
}
