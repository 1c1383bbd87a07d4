/*
 * Maps the start-login reply to a LoginResult picked by ordinal, adding the returned user URL on
 * OK.
 */
package com.lanmelor.asklikesdk.backend.workers.login.start;

import net.minidev.json.JSONObject;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;

class LoginResponseParser extends BackendResponseParser<LoginResult> {

    @Override
    public LoginResult mapResult(JSONObject json, int resultKey) {
        return decodeResult(json, resultKey);
    }

    public LoginResult decodeResult(JSONObject json, int resultKey) {
        LoginResult result = LoginResult.values()[resultKey];
        switch (result) {
            case OK:
                // The value under the result's key must be a String, or the cast throws. An absent
                // key yields a null URL.
                result = result.withUserUrl((String) json.get(result.getResponseKey()));
                break;
        }

        return result;
    }


}
