/*
 * Decodes the reply to a top-prices request into a GetTopPricesResultCode by ordinal. For OK only,
 * it attaches the user's top state, parsed from the reply under the code's key.
 */
package com.lanmelor.asklikesdk.backend.workers.top.prices;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.top.data.UserTopState;

import net.minidev.json.JSONObject;

class GetTopPricesResultReader
        extends BackendResponseParser<GetTopPricesResultCode> {

    @Override
    public GetTopPricesResultCode mapResult(JSONObject previousResult, int resultCode) {
        // A code at or beyond the number of enum constants throws ArrayIndexOutOfBoundsException.
        GetTopPricesResultCode result = GetTopPricesResultCode.values()[resultCode];
        switch (result){
            case OK:
                JSONObject userTopStateMap = (JSONObject) previousResult.get(result.getKey());
                UserTopState userTopState = UserTopState.fromMap(userTopStateMap);
                result = result.withData(userTopState);
                break;
            default:
                break;
        }
        return result;
    }
}
