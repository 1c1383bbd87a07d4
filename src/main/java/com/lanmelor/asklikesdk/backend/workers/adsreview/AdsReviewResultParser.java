/*
 * Turns a backend result code and response body into an AdsConfirmResult, with mapResult
 * delegating to parseStatus.
 */
package com.lanmelor.asklikesdk.backend.workers.adsreview;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.adsdata.AfterConfirmAdsReview;
import com.lanmelor.asklikesdk.utils.parse.json.JSONHelper;

import net.minidev.json.JSONObject;

public class AdsReviewResultParser extends BackendResponseParser<AdsConfirmResult> {

    @Override
    public AdsConfirmResult mapResult(JSONObject jsonObject, int resultCode) {
        return parseStatus(jsonObject, resultCode);
    }

    public AdsConfirmResult parseStatus(JSONObject jsonObject, int resultCode) {
        // The code is an ordinal into AdsConfirmResult, so it must fall within its constants. Only
        // OK reads the body: the object under the result's key becomes an AfterConfirmAdsReview
        // attached through setResult, while other codes return the bare constant.
        AdsConfirmResult result = AdsConfirmResult.values()[resultCode];
        switch (result) {
            case OK:
                result = result.setResult(AfterConfirmAdsReview
                        .fromJson(JSONHelper.takeJSON(result.getResultKey(), jsonObject)));
                break;
            default:
                break;
        }
        return result;
    }
}
