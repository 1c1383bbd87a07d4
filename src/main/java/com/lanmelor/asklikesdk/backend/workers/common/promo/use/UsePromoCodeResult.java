package com.lanmelor.asklikesdk.backend.workers.common.promo.use;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;

/**
 * Result of redeeming a promo code. The order of the wire codes is the protocol; IO_EXCEPTION and
 * BACKEND_EXCEPTION are set by the app when a call fails.
 */
public enum UsePromoCodeResult {
    OK,
    NO_SUCH_PROMO_CODE,
    ALREADY_USED,
    IS_NOT_ACTIVE,
    NO_FREE_SLOTS,
    IO_EXCEPTION,
    BACKEND_EXCEPTION;

    private AfterUsePromoCodePack pack;

    public String getDataKey() {
        return BackendResponseParser.DATA_KEY;
    }

    public UsePromoCodeResult withData(AfterUsePromoCodePack pack) {
        this.pack = pack;
        return this;
    }

    public AfterUsePromoCodePack getPack() {
        return pack;
    }
}
