package com.lanmelor.asklikesdk.backend.workers.common.results2;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import json.core.data.JsonObject;

class PointsResultParser extends BackendResponseParser<PointsResult> {
    @Override
    public PointsResult parseResult(JsonObject object, int statusCode) {
        // The status code indexes PointsResult's constants; only OK then reads the "pointsData"
        // object.
        PointsResult result = PointsResult.values()[statusCode];
        switch (result){
            case OK:
                return result.withData(UserPointsData.fromMap((JsonObject) object.get("pointsData")));
        }
        return result;
    }
}
