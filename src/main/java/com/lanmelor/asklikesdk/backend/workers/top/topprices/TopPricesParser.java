/*
 * Decodes the top-price reply into a TopPricesStatus chosen by the code's position in the enum.
 * For OK it builds a TopPricesPack from the JSON object under the constant's key. It then sorts
 * that pack's prices from fewest to most seconds before attaching the pack through withResult.
 */
package com.lanmelor.asklikesdk.backend.workers.top.topprices;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.top.data.TopPricesPack;

import net.minidev.json.JSONObject;

import java.util.Collections;

class TopPricesParser extends BackendResponseParser<TopPricesStatus> {
    @Override public TopPricesStatus mapResult(JSONObject response, int statusCode) {
        return parseStatus(response, statusCode);
    }

    public TopPricesStatus parseStatus(JSONObject response, int statusCode) {
        TopPricesStatus status = TopPricesStatus.values()[statusCode];
        switch(status) {
            case OK:
                JSONObject jsonObject = (JSONObject) response.get(status.getKey());
                TopPricesPack topPricesPack = TopPricesPack.fromMap(jsonObject);
                // The list returned by getPrices is sorted in place. Collections.sort is stable,
                // so prices with equal seconds keep their server order.
                Collections.sort(topPricesPack.getPrices(), new TopPriceComparator(this));
                status = status.withResult(topPricesPack);
                break;
        }
        // Any constant other than OK is returned with no payload.
        return status;
    }
}
