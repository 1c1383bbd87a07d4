/*
 * Selects which like orders to load; it is sent as its ordinal: ACTIVE 0, COMPLETE 1, ALL 2.
 */
package com.lanmelor.asklikesdk.backend.workers.likes.orders;

public enum  LikesFilter {
    ACTIVE,
    COMPLETE,
    ALL
    ;
}
