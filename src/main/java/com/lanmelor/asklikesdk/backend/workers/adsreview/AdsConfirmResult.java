package com.lanmelor.asklikesdk.backend.workers.adsreview;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.adsdata.AfterConfirmAdsReview;

/**
 * Result of confirming that an ads offer was reviewed. The order of the wire codes is the
 * protocol; IO_EXCEPTION and BACKEND_EXCEPTION are set by the app when a call fails.
 */
public enum AdsConfirmResult {
    OK,
    ALREADY_CONFIRMED,
    INVALID_ADS_TYPE,
    IO_EXCEPTION,
    BACKEND_EXCEPTION;

    private AfterConfirmAdsReview pack;

    public String getResultKey() {
        return BackendResponseParser.DATA_KEY;
    }

    public AdsConfirmResult setResult(AfterConfirmAdsReview pack) {
        this.pack = pack;
        return this;
    }

    public AfterConfirmAdsReview getPack() {
        return pack;
    }
}
