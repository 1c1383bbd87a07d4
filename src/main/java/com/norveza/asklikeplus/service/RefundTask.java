/*
 * Task started by ProtocolRunner to carry out a refund. When it finishes, the result is logged,
 * and only a backend error is also sent as a user log. That send runs on a new thread, keeping the
 * network call off the main thread.
 */
package com.norveza.asklikeplus.service;

import android.util.Log;

import com.lanmelor.asklikesdk.flow.result.RefundResult;
import com.norveza.asklikeplus.client.earning.ContextTask;

class RefundTask extends ContextTask {

    final ProtocolRunner owner;

    RefundTask(ProtocolRunner owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected void onPostExecute(Object o) {
        // The cast expects the background work to return a RefundResult. AsyncTask skips this step
        // when the task was cancelled first.
        onFetched((RefundResult) o);
    }
    @Override
    protected void onFetched(RefundResult result) {
        Log.d("appdev", "REFUND: " + result.toString());
        switch (result) {
            case BACKEND_EXCEPTION:
                new Thread(new RefundRunnable(this, result)).start();
                break;
            default:
                break;
        }
    }
}
