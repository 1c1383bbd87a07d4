package com.norveza.asklikeplus.client.earning;

import android.content.Context;
import android.os.AsyncTask;

import com.lanmelor.asklikesdk.flow.result.RefundResult;
import com.norveza.asklikeplus.client.AppClient;

import java.lang.ref.WeakReference;

/**
 * Refund step of the earning protocol: sends the last earning task back to the backend. The
 * result (a RefundResult) goes to onFetched; the context passed to execute is kept weakly.
 */
public abstract class ContextTask extends AsyncTask<WeakReference<Context>, Void, Object> {

    public volatile WeakReference<Context> contextRef;

    @Override
    protected Object doInBackground(WeakReference<Context>... contexts) {
        contextRef = contexts[0];
        return AppClient.INSTANCE.refund();
    }

    protected abstract void onFetched(RefundResult result);
}
