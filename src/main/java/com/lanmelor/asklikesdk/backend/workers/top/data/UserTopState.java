/*
 * Groups a user's top state: time stats, follow stats, purchase stats and a flag for whether the
 * user was in the top. fromMap builds each nested part from its own JSON object in turn, so a
 * failure in any nested reader ends the whole read before a UserTopState is constructed. Only the
 * time stats have a getter.
 */
package com.lanmelor.asklikesdk.backend.workers.top.data;

import net.minidev.json.JSONObject;

import java.io.Serializable;

public class UserTopState implements Serializable {

    private TopUserTimeStats timeStats;
    private TopUserFollowStats followStats;
    private TopUserPurchaseStats purchaseStats;
    private boolean isUserWasInTop;

    public UserTopState() {
    }

    public UserTopState(TopUserTimeStats timeStats, TopUserFollowStats followStats, TopUserPurchaseStats purchaseStats, boolean isUserWasInTop) {
        this.timeStats = timeStats;
        this.followStats = followStats;
        this.purchaseStats = purchaseStats;
        this.isUserWasInTop = isUserWasInTop;
    }

    public TopUserTimeStats getTimeStats() {
        return timeStats;
    }

    public static UserTopState fromMap(JSONObject jsonObject) {
        TopUserTimeStats timeStats = TopUserTimeStats.fromMap((JSONObject)jsonObject.get("timeStats"));
        TopUserFollowStats followStats = TopUserFollowStats.fromMap((JSONObject)jsonObject.get("followStats"));
        TopUserPurchaseStats purchaseStats = TopUserPurchaseStats.fromMap((JSONObject)jsonObject.get("purchaseStats"));
        // The flag is read last. The (boolean) cast unboxes a Boolean, so a missing isUserWasInTop
        // key throws NullPointerException even after all three nested objects were parsed.
        boolean isUserWasInTop = (boolean)jsonObject.get("isUserWasInTop");
        return new UserTopState(timeStats, followStats, purchaseStats, isUserWasInTop);
    }

    @Override
    public String toString() {
        return "UserTopState{" +
                "timeStats=" + timeStats +
                ", followStats=" + followStats +
                ", purchaseStats=" + purchaseStats +
                ", isUserWasInTop=" + isUserWasInTop +
                '}';
    }
}
