/*
 * Maps the backend's reply to a follow task onto a FollowTaskResultCode by ordinal. Only for
 * GOT_POINT does it attach the user's points data, parsed from the reply under the code's key.
 */
package com.lanmelor.asklikesdk.backend.workers.top.follow;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.common.results2.UserPointsData;

import net.minidev.json.JSONObject;

class FollowTaskResultReader
        extends BackendResponseParser<FollowTaskResultCode> {

    @Override
    public FollowTaskResultCode readResult(JSONObject previousResult, int resultCode) {
        FollowTaskResultCode result = FollowTaskResultCode.values()[resultCode];
        switch (result){
            case GOT_POINT:
                JSONObject userPointsDataMap = (JSONObject) previousResult.get(result.getKey());
                UserPointsData userPointsData = UserPointsData.fromMap(userPointsDataMap);
                result = result.withData(userPointsData);
                break;
            // Every other code is returned bare, with no payload read from the reply.
            default:
                break;
        }
        return result;
    }
}
