/*
 * Maps a status-check response to a StatusCheckResult picked by using the status code as the enum
 * ordinal.
 */
package com.lanmelor.asklikesdk.backend.workers.common.status.check;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.common.data.NewsCountersContainer;
import net.minidev.json.JSONObject;

class StatusCheckResultParser extends BackendResponseParser<StatusCheckResult> {
    @Override
    public StatusCheckResult parseResult(JSONObject object, int statusCode) {
        StatusCheckResult result = StatusCheckResult.values()[statusCode];
        switch (result){
            // On OK, the payload under the result's data key is parsed into a
            // NewsCountersContainer; other results return with no data, and a code past the enum's
            // end throws ArrayIndexOutOfBoundsException.
            case OK:
                return result.withData(NewsCountersContainer.fromMap(
                        (JSONObject) object.get(result.getDataKey())
                ));
        }
        return result;
    }
}
