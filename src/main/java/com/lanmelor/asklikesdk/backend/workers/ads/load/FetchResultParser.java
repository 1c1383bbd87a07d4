/*
 * Turns a backend reply for the ads fetch into an AdsLoadResult. The numeric result id picks the
 * enum constant, and only OK also carries an AdsPack, read from the JSON under that constant's
 * key. FetchWorker creates this parser.
 */
package com.lanmelor.asklikesdk.backend.workers.ads.load;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.adsdata.AdsPack;
import com.lanmelor.asklikesdk.utils.parse.json.JSONHelper;

import net.minidev.json.JSONObject;

public class FetchResultParser extends BackendResponseParser {

    @Override
    public Enum mapResult(JSONObject json, int resultId) {
        return parseResult(json, resultId);
    }

    public AdsLoadResult parseResult(JSONObject json, int resultId) {

        // resultId is used as an ordinal, so 0 gives the first constant. A negative id, or one at
        // or past values().length, throws ArrayIndexOutOfBoundsException.
        AdsLoadResult result = AdsLoadResult.values()[resultId];

        switch (result) {
            case OK:
                // result is reassigned to whatever withResult returns, and that value is what the
                // caller receives.
                result = result.withResult(AdsPack.fromJson(JSONHelper.takeJSON(result.getKey(), json)));
                break;
            default:
                break;
        }

        return result;
    }
}
