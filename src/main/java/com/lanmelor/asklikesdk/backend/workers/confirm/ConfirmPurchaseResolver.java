package com.lanmelor.asklikesdk.backend.workers.confirm;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.products.AfterConfirmPurchasePack;
import e.a.a.d_2;

class ConfirmPurchaseResolver extends BackendResponseParser<ConfirmPurchaseState> {

    @Override
    public ConfirmPurchaseState mapResult(d_2 jsonObject, int key) {
        return resolveState(jsonObject, key);
    }

    public ConfirmPurchaseState resolveState(d_2 resultJsonObject, int key) {
        ConfirmPurchaseState state = ConfirmPurchaseState.values()[key];
        switch (state) {
            case CONFIRMED:
                d_2 extraDataObject = (d_2) resultJsonObject.get(state.getKey());
                AfterConfirmPurchasePack pack = AfterConfirmPurchasePack.fromMap(extraDataObject);
                state = state.attach(pack);
                break;
        }
        return state;
    }
}
