/*
 * Cancels a refund task that is still pending or running. It also releases the runner's wake lock
 * and clears the runner's protocol data.
 */
package com.norveza.asklikeplus.service;

import android.os.AsyncTask;
import android.util.Log;

import com.norveza.asklikeplus.client.earning.ContextTask;

class CancelTaskRunnable implements Runnable {
    final ProtocolRunner owner;
    final ContextTask task;

    CancelTaskRunnable(ProtocolRunner owner, ContextTask task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        Log.i("appdev", "Попытка остановить поток отработки К балла.");
        try {
            // A task that has already finished is left alone; cancel(true) may interrupt the
            // worker thread.
            if (task.getStatus() == AsyncTask.Status.RUNNING ||
                    task.getStatus() == AsyncTask.Status.PENDING) {
                task.cancel(true);
            }
        } catch (Exception e) {
            Log.i("appdev", "", e);
        } finally {
            // This runs even when the status check or cancel throws, so the wake lock is still
            // released. Nulling data makes a second run skip the release.
            if (owner.data != null) {
                owner.data.releaseWakeLock();
                owner.data = null;
            }
        }
    }
}
