/*
 * Enumerates the store types, each tied to a string key, and maps a key back to its constant.
 */
package com.norveza.asklikeplus;

import android.text.TextUtils;

public enum StoreType {
    PLAY_MARKET("play_market"), AMAZON("amazon");

    public final String value;

    StoreType(String value) {
        this.value = value;
    }

    /**
     * The comparison handles null through TextUtils.equals. A null or unmatched key throws
     * IllegalStateException instead of returning null.
     */
    static StoreType fromValue(String value) {
        if (TextUtils.equals(PLAY_MARKET.value, value)) {
            return PLAY_MARKET;
        }
        if (TextUtils.equals(AMAZON.value, value)) {
            return AMAZON;
        }
        throw new IllegalStateException();
    }

}
