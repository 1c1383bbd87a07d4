/*
 * Turns a backend confirm-purchase response into a ConfirmPurchaseState, choosing the state by its
 * ordinal and, for a confirmed purchase, attaching the parsed post-purchase data.
 */
package com.lanmelor.asklikesdk.backend.workers.confirm;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.products.AfterConfirmPurchasePack;
import net.minidev.json.JSONObject;

class ConfirmPurchaseResolver extends BackendResponseParser<ConfirmPurchaseState> {

    @Override
    public ConfirmPurchaseState mapResult(JSONObject jsonObject, int key) {
        return resolveState(jsonObject, key);
    }

    public ConfirmPurchaseState resolveState(JSONObject resultJsonObject, int key) {
        // key is used as an ordinal into the enum, so a value outside 0 to values().length-1
        // throws ArrayIndexOutOfBoundsException.
        ConfirmPurchaseState state = ConfirmPurchaseState.values()[key];
        switch (state) {
            case CONFIRMED:
                // Only CONFIRMED carries extra data, read from the sub-object named by the state's
                // own key; every other state is returned unchanged.
                JSONObject extraDataObject = (JSONObject) resultJsonObject.get(state.getKey());
                AfterConfirmPurchasePack pack = AfterConfirmPurchasePack.fromMap(extraDataObject);
                state = state.attach(pack);
                break;
        }
        return state;
    }
}
