package com.lanmelor.asklikesdk.backend.workers.ads.load;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.adsdata.AdsPack;

/**
 * Result of loading the ads offers. The order of the wire codes is the protocol; IO_EXCEPTION and
 * BACKEND_EXCEPTION are set by the app when a call fails.
 */
public enum AdsLoadResult {
    OK,
    IO_EXCEPTION,
    BACKEND_EXCEPTION;

    private AdsPack pack;

    public String getKey() {
        return BackendResponseParser.DATA_KEY;
    }

    public AdsLoadResult withResult(AdsPack pack) {
        this.pack = pack;
        return this;
    }

    public AdsPack getPack() {
        return pack;
    }
}
