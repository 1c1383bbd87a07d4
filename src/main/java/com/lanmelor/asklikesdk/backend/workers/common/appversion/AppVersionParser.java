package com.lanmelor.asklikesdk.backend.workers.common.appversion;

import e.a.a.d_2;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.common.data.AppVersions;

public class AppVersionParser extends BackendResponseParser {
    @Override
    public Enum mapResult(d_2 responseJson, int result) {
        return parse(responseJson, result);
    }

    public AppVersionResult parse(d_2 responseJson, int num) {
        // num is an ordinal into AppVersionResult.values(); reordering the enum remaps results.
        AppVersionResult appVersionResult = AppVersionResult.values()[num];
        switch (appVersionResult){
            case OLD_APP_VERSION:
                d_2 data = (d_2) responseJson.get(appVersionResult.getDataKey());
                appVersionResult = appVersionResult.withData(AppVersions.fromMap(data));
                break;
            // APPROPRIATE carries no data; it and any unlisted value are returned as the bare
            // constant.
            case APPROPRIATE:
                break;
        }
        return appVersionResult;
    }
}
