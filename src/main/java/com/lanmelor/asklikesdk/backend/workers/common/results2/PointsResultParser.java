/*
 * Maps a points response to a PointsResult by using the status code as the enum ordinal; only OK
 * reads UserPointsData from the pointsData key, and other results come back without data.
 */
package com.lanmelor.asklikesdk.backend.workers.common.results2;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import net.minidev.json.JSONObject;

class PointsResultParser extends BackendResponseParser<PointsResult> {
    @Override
    public PointsResult parseResult(JSONObject object, int statusCode) {
        PointsResult result = PointsResult.values()[statusCode];
        switch (result){
            case OK:
                return result.withData(UserPointsData.fromMap((JSONObject) object.get("pointsData")));
        }
        return result;
    }
}
