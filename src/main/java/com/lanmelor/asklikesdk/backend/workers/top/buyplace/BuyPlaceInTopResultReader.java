/*
 * Turns the backend's reply to a buy-place-in-top request into a BuyPlaceInTopResult. The numeric
 * result code picks the constant. For the success and not-enough-points outcomes, a payload parsed
 * from the reply under that constant's key is attached.
 */
package com.lanmelor.asklikesdk.backend.workers.top.buyplace;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.common.results2.UserPointsData;
import com.lanmelor.asklikesdk.backend.workers.top.data.AfterBuyPlaceInTopPack;

import net.minidev.json.JSONObject;

class BuyPlaceInTopResultReader
        extends BackendResponseParser<BuyPlaceInTopResult> {

    @Override
    public BuyPlaceInTopResult readResult(JSONObject previousResult, int resultCode) {
        // The code is an ordinal: it picks the constant at that position in the enum's declaration
        // order, and a code outside that range throws ArrayIndexOutOfBoundsException.
        BuyPlaceInTopResult result = BuyPlaceInTopResult.values()[resultCode];
        switch (result){
            case OK:
                JSONObject afterBuyPlaceInTopPackMap =
                        (JSONObject) previousResult.get(result.getKey());
                AfterBuyPlaceInTopPack afterBuyPlaceInTopPack =
                        AfterBuyPlaceInTopPack.fromMap(afterBuyPlaceInTopPackMap);
                result = BuyPlaceInTopResult.OK.withData(afterBuyPlaceInTopPack);
                break;
            case NOT_ENOUGH_POINTS:
                JSONObject userPointsDataMap =
                        (JSONObject) previousResult.get(result.getKey());

                UserPointsData userPointsData =
                        UserPointsData.fromMap(userPointsDataMap);
                result = BuyPlaceInTopResult.NOT_ENOUGH_POINTS.withData(userPointsData);
                break;
            // INVALID_NAME and NO_SUCH_OTHER_USER carry no payload, so the bare constant is
            // returned.
            case INVALID_NAME:
                break;
            case NO_SUCH_OTHER_USER:
                break;
        }
        return result;
    }
}
