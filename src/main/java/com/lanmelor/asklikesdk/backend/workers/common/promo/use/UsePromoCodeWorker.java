/*
 * Builds a session-bound request that applies a promo code, and parses the reply with
 * UsePromoCodeResultParser.
 */
package com.lanmelor.asklikesdk.backend.workers.common.promo.use;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendMethodProperties;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.utils.method_executor.request.SessionRequest;
import com.lanmelor.asklikesdk.backend.workers.login.confirmLogin.SessionData;
import net.minidev.json.JSONObject;

public class UsePromoCodeWorker extends SessionRequest<Object, UsePromoCodeResult> {
    /**
     * The data object must be a PromoCode, or the cast throws ClassCastException.
     */
    @Override
    public void fillRequest(Object dataObject, JSONObject map) {
        PromoCode code = (PromoCode) dataObject;
        putPromoCode(code,map);
    }

    /**
     * Accepts only a PromoCode, which is handed to the base class as the request data together
     * with the session.
     */
    public UsePromoCodeWorker(BackendMethodProperties methodName, PromoCode promoCode, SessionData sessionData) {
        super(methodName,promoCode,sessionData);
    }

    /**
     * Nests the code's map under promoCode, giving a body like {"promoCode":{"code":"..."}}; a
     * null promoCode throws NullPointerException.
     */
    public void putPromoCode(PromoCode promoCode,JSONObject map){
        map.put("promoCode",promoCode.toMap());
    }

    @Override
    protected BackendResponseParser<UsePromoCodeResult> createParser() {
        return new UsePromoCodeResultParser();
    }
}
