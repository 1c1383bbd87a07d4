/*
 * Confirmation request that always marks the task for a point refund before writing it; otherwise
 * it behaves like UnconfirmedTaskWorker.
 */
package com.lanmelor.asklikesdk.backend.workers.task.timing;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendMethodProperties;
import com.lanmelor.asklikesdk.backend.workers.login.confirmLogin.SessionData;
import com.lanmelor.asklikesdk.backend.workers.task.data.UnconfirmedTask;

import net.minidev.json.JSONObject;

public class RefundConfirmWorker extends UnconfirmedTaskWorker {

    public RefundConfirmWorker(BackendMethodProperties properties, UnconfirmedTask request, SessionData sessionData) {
        super(properties, request, sessionData);
    }

    @Override
    public void fillRequest(UnconfirmedTask request, JSONObject json) {
        putTask(request, json);
    }

    @Override
    public void putTask(UnconfirmedTask task, JSONObject json) {
        // This changes the caller's UnconfirmedTask, so the flag stays true on that object after
        // the request is built.
        task.setRefundPoint(true);
        super.putTask(task, json);
    }
}
