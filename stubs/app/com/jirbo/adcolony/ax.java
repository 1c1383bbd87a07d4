// Stand-in for AdColony's video reward (minified name ax; the SDK is not served): a() success,
// b() amount.
package com.jirbo.adcolony;

public class ax {
    private final boolean success;
    private final int amount;

    ax(boolean success, int amount) {
        this.success = success;
        this.amount = amount;
    }

    public boolean a() {
        return success;
    }

    public int b() {
        return amount;
    }
}
