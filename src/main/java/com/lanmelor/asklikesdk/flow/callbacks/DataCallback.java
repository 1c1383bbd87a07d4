package com.lanmelor.asklikesdk.flow.callbacks;

import com.lanmelor.asklikesdk.backend.workers.common.data.JsEngineData;

/**
 * End point for data forwarded by a DataReceiver such as CallbackDataReceiver.
 */
public interface DataCallback {

    /**
     * Method invoked when requested data is loaded successfully
     * @param data loaded data
     */
    void onData(JsEngineData data);
}
