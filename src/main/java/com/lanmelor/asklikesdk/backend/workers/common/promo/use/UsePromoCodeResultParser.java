/*
 * Maps a use-promo-code response to a UsePromoCodeResult chosen by the status code.
 */
package com.lanmelor.asklikesdk.backend.workers.common.promo.use;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import net.minidev.json.JSONObject;

public class UsePromoCodeResultParser extends BackendResponseParser<UsePromoCodeResult> {
    @Override
    public UsePromoCodeResult parseResult(JSONObject object, int statusCode) {
        // The status code is used directly as an enum ordinal, so the server's codes must follow
        // the enum's declaration order, and a code outside that range throws
        // ArrayIndexOutOfBoundsException.
        UsePromoCodeResult result = UsePromoCodeResult.values()[statusCode];
        switch (result){
            // Only OK carries a payload, read from the key returned by getDataKey; every other
            // listed case returns the bare constant.
            case OK:
                return result.withData(AfterUsePromoCodePack.fromMap(
                        (JSONObject) object.get(result.getDataKey())
                ));

            case NO_SUCH_PROMO_CODE:
                return result;

            case ALREADY_USED:
                return result;

            case IS_NOT_ACTIVE:
                return result;

            case NO_FREE_SLOTS:
                return result;
        }
        return result;
    }
}
