/*
 * Runs a refund protocol when its data is valid and inside the refund window. It takes a wake lock
 * and starts a RefundTask on the thread pool. It also schedules CancelTaskRunnable on the main
 * thread for the window's length, to cancel the task and release the lock. Runners are made only
 * through create, which wraps one in a SchedulerBuilder; data must be set before runProtocol, and
 * the cancel step clears it afterwards.
 */
package com.norveza.asklikeplus.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.norveza.asklikeplus.client.earning.ContextTask;

import java.lang.ref.WeakReference;
import java.util.Objects;

import utils.async.MainThreadExecutor;

public class ProtocolRunner {

    public static SchedulerBuilder create(){
        return new SchedulerBuilder(Objects.requireNonNull(new ProtocolRunner()));
    }

    RefundProtocol data;

    private ProtocolRunner(){
    }

    public void runProtocol(Context context) {
        Log.i("appdev", "PROTOCOL DATA: " + data.toString());
        if (data.isValid() && data.isInRefundWindow()) {
            data.acquireWakeLock(context);
            ContextTask task = new RefundTask(this);
            // The task gets only a weak reference, so it does not keep the context alive.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new WeakReference<>(context));
            MainThreadExecutor.getInstance().postDelayed(new CancelTaskRunnable(this, task), RefundProtocol.REFUND_WINDOW_MILLIS);
        }
    }
}
