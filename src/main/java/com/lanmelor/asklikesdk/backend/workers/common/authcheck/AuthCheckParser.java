/*
 * Maps an auth-check reply to AuthCheckResult by using the result code as an index into the enum's
 * constants. Only OK reads the object under its data key and attaches it as
 * UserAccessLevelProperties; every other result comes back without data.
 */
package com.lanmelor.asklikesdk.backend.workers.common.authcheck;

import net.minidev.json.JSONObject;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.common.data.UserAccessLevelProperties;

public class AuthCheckParser extends BackendResponseParser {
    @Override
    public Enum mapResult(JSONObject responseJson, int result) {
        return parse(responseJson, result);
    }

    public AuthCheckResult parse(JSONObject responseJson, int num) {
        AuthCheckResult authCheckResult = AuthCheckResult.values()[num];
        switch (authCheckResult){
            case OK:
                // The cast needs a JSON object under the data key; a value of another type throws
                // ClassCastException.
                JSONObject data = (JSONObject) responseJson.get(authCheckResult.getDataKey());
                authCheckResult = authCheckResult.withData(UserAccessLevelProperties.fromMap(data));
                break;
        }
        return authCheckResult;
    }
}
