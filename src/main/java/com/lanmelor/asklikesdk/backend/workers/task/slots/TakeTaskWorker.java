/*
 * Session-bound request that takes a task slot, with replies decoded by TakeTaskResultParser into
 * TaskSlotResult. fillRequest forwards to onTakeTask, which is empty here. A subclass that
 * overrides onTakeTask can therefore add fields to the outgoing JSON.
 */
package com.lanmelor.asklikesdk.backend.workers.task.slots;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendMethodProperties;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.utils.method_executor.request.SessionRequest;
import com.lanmelor.asklikesdk.backend.workers.login.confirmLogin.SessionData;

import net.minidev.json.JSONObject;

public class TakeTaskWorker extends SessionRequest<TakeTaskParam, TaskSlotResult> {

    public TakeTaskWorker(BackendMethodProperties properties, TakeTaskParam request, SessionData sessionData) {
        super(properties, request, sessionData);
    }

    @Override
    protected BackendResponseParser<TaskSlotResult> createParser() {
        return new TakeTaskResultParser();
    }

    @Override
    public void fillRequest(TakeTaskParam request, JSONObject json) {
        onTakeTask(request, json);
    }

    /**
     * Adds nothing by default.
     */
    public void onTakeTask(TakeTaskParam request, JSONObject json) {
    }
}
