package com.lanmelor.asklikesdk.backend.workers.top.follow;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.common.results2.UserPointsData;

import e.a.a.d_2;

class FollowTaskResultReader
        extends BackendResponseParser<FollowTaskResultCode> {

    @Override
    public FollowTaskResultCode readResult(d_2 previousResult, int resultCode) {
        // Code maps by ordinal, so constant order must match the server. Only GOT_POINT reads a
        // payload, parsed as UserPointsData from a nested map.
        FollowTaskResultCode result = FollowTaskResultCode.values()[resultCode];
        switch (result){
            case GOT_POINT:
                d_2 userPointsDataMap = (d_2) previousResult.get(result.getKey());
                UserPointsData userPointsData = UserPointsData.fromMap(userPointsDataMap);
                result = result.withData(userPointsData);
                break;
            default:
                break;
        }
        return result;
    }
}
