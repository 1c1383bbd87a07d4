/*
 * Maps a reply to the CancelLikeOrderResult constant at the given ordinal. Only OK reads the JSON
 * body, where it attaches the UserPointsData stored under its data key.
 */
package com.lanmelor.asklikesdk.backend.workers.likes.status;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.common.results2.UserPointsData;

import net.minidev.json.JSONObject;

class OrderStatusParser extends BackendResponseParser<CancelLikeOrderResult> {

    @Override
    public CancelLikeOrderResult mapResult(JSONObject jsonObject, int ordinal) {
        CancelLikeOrderResult result = CancelLikeOrderResult.values()[ordinal];
        switch (result) {
            case OK:
                result = result.withData(UserPointsData.fromMap((JSONObject) jsonObject.get(result.getDataKey())));
                break;
        }
        // Every other constant is returned without data.
        return result;
    }
}
