/*
 * Forwards each onData call to the single DataCallback stored by setCallback. Calling onData
 * before any callback is set throws NullPointerException, and a later setCallback replaces the
 * earlier one.
 */
package com.lanmelor.asklikesdk.flow.callbacks;

import com.lanmelor.asklikesdk.backend.workers.common.data.JsEngineData;

public class CallbackDataReceiver implements DataReceiver {

    private DataCallback callback;

    @Override
    public void setCallback(DataCallback callback) {
        this.callback = callback;
    }

    public void dispatchData(JsEngineData data) {
        callback.onData(data);
    }

    @Override
    public void onData(JsEngineData data) {
        dispatchData(data);
    }
}
