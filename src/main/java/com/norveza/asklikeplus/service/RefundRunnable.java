/*
 * Sends a user log carrying a refund result's name. The log is tagged with the device identifier
 * while the task's context is still reachable, and with a null id otherwise.
 */
package com.norveza.asklikeplus.service;

import com.lanmelor.asklikesdk.flow.result.RefundResult;
import com.lanmelor.asklikesdk.backend.workers.common.userlog.model.UserLog;
import com.norveza.asklikeplus.client.AppClient;

import utils.DeviceIdentifier;

class RefundRunnable implements Runnable {

    final RefundTask task;
    final RefundResult status;

    RefundRunnable(RefundTask task, RefundResult status) {
        this.task = task;
        this.status = status;
    }

    @Override
    public void run() {
        // A cleared weak reference means the context is gone, so no identifier is read and null is
        // sent.
        String deviceId = task.contextRef.get() != null ? DeviceIdentifier.INSTANCE
                .getIdentifier() : null;
        UserLog log = new UserLog(deviceId, status.toString(), null);
        AppClient.instance.sendLog(log);
    }
}
