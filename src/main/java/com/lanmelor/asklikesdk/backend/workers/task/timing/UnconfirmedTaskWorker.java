/*
 * Session-bound request that sends an UnconfirmedTask as the unconfirmedTask JSON entry and
 * decodes the reply with ConfirmResultParser. fillRequest routes through putTask, so a subclass
 * that overrides putTask, as RefundConfirmWorker does, changes what is written.
 */
package com.lanmelor.asklikesdk.backend.workers.task.timing;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendMethodProperties;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.utils.method_executor.request.SessionRequest;
import com.lanmelor.asklikesdk.backend.workers.login.confirmLogin.SessionData;
import com.lanmelor.asklikesdk.backend.workers.task.data.UnconfirmedTask;

import net.minidev.json.JSONObject;

public class UnconfirmedTaskWorker extends SessionRequest<UnconfirmedTask, TaskTimingResult> {

    public UnconfirmedTaskWorker(BackendMethodProperties properties, UnconfirmedTask request, SessionData sessionData) {
        super(properties, request, sessionData);
    }

    @Override
    protected BackendResponseParser<TaskTimingResult> createParser() {
        return new ConfirmResultParser();
    }

    @Override
    public void fillRequest(UnconfirmedTask request, JSONObject json) {
        putTask(request, json);
    }

    public void putTask(UnconfirmedTask task, JSONObject json) {
        // Writes the map built by toMap; for example, an OK task without refund gives
        // {refundPoint: false, likeTaskState: 0}.
        json.put("unconfirmedTask", task.toMap());
    }

}
