/*
 * Holds a user's total bought top seconds and a list of their recent purchases. fromMap reads the
 * total first. It then uses toPurchaseList to turn the lastPurchases JSON array into
 * TopPurchaseData objects one element at a time, keeping the array's order.
 */
package com.lanmelor.asklikesdk.backend.workers.top.data;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopUserPurchaseStats implements Serializable {

    private int totalBoughtSeconds;
    private List<TopPurchaseData> lastPurchases;

    public TopUserPurchaseStats() {
    }

    public TopUserPurchaseStats(int totalBoughtSeconds, List<TopPurchaseData> lastPurchases) {
        this.totalBoughtSeconds = totalBoughtSeconds;
        this.lastPurchases = lastPurchases;
    }

    @Override
    public String toString() {
        return "TopUserPurchaseStats{" +
                "totalBoughtSeconds=" + totalBoughtSeconds +
                ", lastPurchases=" + lastPurchases +
                '}';
    }

    public static TopUserPurchaseStats fromMap(JSONObject jsonObject) {
        // The (int) cast unboxes an Integer, so a missing key throws NullPointerException and a
        // Long value throws ClassCastException.
        int totalBoughtSeconds = (int)jsonObject.get("totalBoughtSeconds");
        List<TopPurchaseData> lastPurchases = toPurchaseList((JSONArray)jsonObject.get("lastPurchases"));
        return new TopUserPurchaseStats(totalBoughtSeconds, lastPurchases);
    }

    /**
     * Returns a new ArrayList, which is empty for an empty array. A null array makes the for-each
     * throw NullPointerException, and any element that fails stops the whole conversion.
     */
    private static List<TopPurchaseData> toPurchaseList(JSONArray array) {
        List<TopPurchaseData> result = new ArrayList<>();
        for (Object o : (Iterable<?>) array) {
            // Every element must be a JSONObject, or this cast throws ClassCastException and the whole
            // stats read fails.
            JSONObject jsonObject = (JSONObject) o;
            TopPurchaseData topPurchaseData = TopPurchaseData.fromMap(jsonObject);
            result.add(topPurchaseData);
        }
        return result;

    }
}
