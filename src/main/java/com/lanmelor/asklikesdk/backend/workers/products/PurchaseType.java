/*
 * Kinds of confirmed purchase, matched by ordinal, so declaration order matters.
 */
package com.lanmelor.asklikesdk.backend.workers.products;

public enum PurchaseType {

    LIKE_POINTS_PURCHASE,
    BOOST_PURCHASE
}
