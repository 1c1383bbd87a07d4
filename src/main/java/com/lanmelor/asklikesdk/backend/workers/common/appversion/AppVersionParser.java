/*
 * Turns a backend reply into an AppVersionResult: the numeric result code picks the enum constant
 * by position. Only OLD_APP_VERSION reads the JSON object under its data key and attaches it as
 * AppVersions; APPROPRIATE and any other constant are returned without data.
 */
package com.lanmelor.asklikesdk.backend.workers.common.appversion;

import net.minidev.json.JSONObject;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.common.data.AppVersions;

public class AppVersionParser extends BackendResponseParser {
    @Override
    public Enum mapResult(JSONObject responseJson, int result) {
        return parse(responseJson, result);
    }

    public AppVersionResult parse(JSONObject responseJson, int num) {
        // The code is used as an ordinal, so the order of AppVersionResult constants must match
        // the backend's codes; a code outside the range throws ArrayIndexOutOfBoundsException.
        AppVersionResult appVersionResult = AppVersionResult.values()[num];
        switch (appVersionResult){
            case OLD_APP_VERSION:
                JSONObject data = (JSONObject) responseJson.get(appVersionResult.getDataKey());
                appVersionResult = appVersionResult.withData(AppVersions.fromMap(data));
                break;
            case APPROPRIATE:
                break;
        }
        return appVersionResult;
    }
}
