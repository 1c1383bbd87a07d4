/*
 * Turns a login-status reply into LoginStatus by indexing the enum's constants with the result
 * code. Only OK reads the object under its data key and attaches it as a ProductsPack; every other
 * status is returned without data.
 */
package com.lanmelor.asklikesdk.backend.workers.loginstatus;

import net.minidev.json.JSONObject;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.products.ProductsPack;

class LoginStatusParser extends BackendResponseParser {
    @Override
    public Enum mapResult(JSONObject responseJson, int result) {
        return parse(responseJson, result);
    }

    public LoginStatus parse(JSONObject responseJson, int num) {
        LoginStatus status = LoginStatus.values()[num];
        switch (status){
            case OK:
                JSONObject data = (JSONObject) responseJson.get(status.getDataKey());
                status = status.withData(ProductsPack.fromMap(data));
                break;
        }
        return status;
    }
}
