/*
 * Builds the session request that confirms a store purchase: fillParams serializes the
 * MarketPurchase into the request params, and createParser supplies the resolver that maps the
 * reply to a ConfirmPurchaseState.
 */
package com.lanmelor.asklikesdk.backend.workers.confirm;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendMethodProperties;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.utils.method_executor.request.SessionRequest;
import com.lanmelor.asklikesdk.backend.workers.login.confirmLogin.SessionData;
import com.lanmelor.asklikesdk.backend.workers.products.MarketPurchase;
import net.minidev.json.JSONObject;

public class ConfirmPurchaseWorker extends SessionRequest<Object, ConfirmPurchaseState> {
    @Override
    public void fillParams(Object data, JSONObject params) {
        // The cast expects the MarketPurchase passed to the constructor; any other object here
        // would throw ClassCastException.
        putPurchaseData((MarketPurchase) data, params);
    }

    public ConfirmPurchaseWorker(BackendMethodProperties methodProperties, MarketPurchase input, SessionData sessionData) {
        super(methodProperties, input, sessionData);
    }

    @Override
    protected BackendResponseParser<ConfirmPurchaseState> createParser() {
        return new ConfirmPurchaseResolver();
    }

    public void putPurchaseData(MarketPurchase purchase, JSONObject params) {
        // The whole purchase map, test or real, sits under a single purchaseData key.
        params.put("purchaseData", purchase.toMap());
    }
}
