/*
 * Decodes the confirm-login reply into a LoginConfirmResult, attaching login data on success or
 * app versions when the app is too old.
 */
package com.lanmelor.asklikesdk.backend.workers.login.confirmLogin;

import net.minidev.json.JSONObject;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.common.data.AppVersions;

class ConfirmLoginResponseParser extends BackendResponseParser<LoginConfirmResult> {

    @Override
    public LoginConfirmResult mapResult(JSONObject json, int resultKey) {
        return decodeResult(json,resultKey);
    }

    public LoginConfirmResult decodeResult(JSONObject json, int resultKey) {
        // resultKey indexes the constants by ordinal, so a value out of range throws
        // ArrayIndexOutOfBoundsException.
        LoginConfirmResult confirmResult = LoginConfirmResult.values()[resultKey];
        switch (confirmResult) {
            case OK:
                // OK and OLD_APP_VERSION both read the key their constant names, but each expects
                // a different object there.
                JSONObject loginData = (JSONObject) json.get(confirmResult.getResponseKey());
                confirmResult = confirmResult.withLoginData(AfterLoginData.fromMap(loginData));
                break;

            // No payload is read, so this constant is returned as is, as are any constants not
            // listed.
            case INVALID_DEVICE_ID:
                break;

            case OLD_APP_VERSION:
                JSONObject appVersions = (JSONObject) json.get(confirmResult.getResponseKey());
                confirmResult = confirmResult.withAppVersions(AppVersions.fromMap(appVersions));
                break;
        }

        return confirmResult;
    }
}
