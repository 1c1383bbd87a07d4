package com.lanmelor.asklikesdk.backend.workers.top.check;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.top.data.FollowTask;

import e.a.a.a_2;
import e.a.a.d_2;

import java.util.ArrayList;
import java.util.List;

public class FollowTasksParser extends BackendResponseParser<FollowTasksStatus> {
    @Override public FollowTasksStatus mapResult(d_2 response, int statusCode) {
        return parseStatus(response, statusCode);
    }

    public FollowTasksStatus parseStatus(d_2 response, int statusCode) {
        FollowTasksStatus status = FollowTasksStatus.values()[statusCode];

        switch (status) {
            case OK:
                a_2 jsonArray = (a_2) response.get(status.getKey());
                List<FollowTask> result = parseTasks(jsonArray);
                status = status.withResult(result);
                break;
            // TOP_IS_EMPTY returns with no list attached, not an empty one, so callers must check
            // the status first.
            case TOP_IS_EMPTY:
                break;
        }
        return status;
    }

    private List<FollowTask> parseTasks(a_2 jsonArray) {
        List<FollowTask> tasks = new ArrayList<>();
        // Unchecked cast through raw Iterable. An element that is not a d_2 throws
        // ClassCastException here, and tasks keep server order.
        for (d_2 element : (Iterable<d_2>) (Iterable) jsonArray) {
            FollowTask task = FollowTask.fromMap(element);
            tasks.add(task);
        }
        return tasks;
    }
}
