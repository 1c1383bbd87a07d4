package com.lanmelor.asklikesdk.backend.workers.top.topprices;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.top.data.TopPricesPack;

import e.a.a.d_2;

import java.util.Collections;

class TopPricesParser extends BackendResponseParser<TopPricesStatus> {
    @Override public TopPricesStatus mapResult(d_2 response, int statusCode) {
        return parseStatus(response, statusCode);
    }

    public TopPricesStatus parseStatus(d_2 response, int statusCode) {
        // Same ordinal rule: constant order must follow the server's status codes.
        TopPricesStatus status = TopPricesStatus.values()[statusCode];
        switch(status) {
            case OK:
                d_2 jsonObject = (d_2) response.get(status.getKey());
                TopPricesPack topPricesPack = TopPricesPack.fromMap(jsonObject);
                // Sorts the list getPrices returns in place, ascending by seconds, before it is
                // attached. The sort is stable, so equal seconds keep server order.
                Collections.sort(topPricesPack.getPrices(), new TopPriceComparator(this));
                status = status.withResult(topPricesPack);
                break;
        }
        return status;
    }
}
