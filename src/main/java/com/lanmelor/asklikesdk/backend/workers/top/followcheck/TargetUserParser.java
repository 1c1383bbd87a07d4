/*
 * Maps the follow-check reply to a TargetUserStatus chosen by the code's position in the enum.
 * When points data is present, it attaches a UserPointsData read from the JSON object under the
 * constant's key.
 */
package com.lanmelor.asklikesdk.backend.workers.top.followcheck;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.common.results2.UserPointsData;

import net.minidev.json.JSONObject;

public class TargetUserParser extends BackendResponseParser<TargetUserStatus> {
    @Override public TargetUserStatus readResult(JSONObject response, int statusCode) {
        return parseStatus(response, statusCode);
    }

    public TargetUserStatus parseStatus(JSONObject response, int statusCode) {
        // The code indexes the constants by declaration order. An out-of-range code throws
        // ArrayIndexOutOfBoundsException.
        TargetUserStatus status = TargetUserStatus.values()[statusCode];
        switch (status) {
            // Both NOT_ENOUGH_POINTS and OK carry a points payload, each read under its own key.
            case NOT_ENOUGH_POINTS:
            case OK:
                JSONObject jsonObject = (JSONObject) response.get(status.getKey());
                UserPointsData data = UserPointsData.fromMap(jsonObject);
                status = status.withResult(data);
                break;
            // NOT_FOLLOWING returns the bare constant without reading any payload.
            case NOT_FOLLOWING: break;
        }
        return status;
    }
}
