/*
 * Pairs an onData entry point for JsEngineData with setCallback, which sets the DataCallback for
 * that data.
 */
package com.lanmelor.asklikesdk.flow.callbacks;

import com.lanmelor.asklikesdk.backend.workers.common.data.JsEngineData;

public interface DataReceiver {

    void setCallback(DataCallback callback);

    void onData(JsEngineData data);
}
