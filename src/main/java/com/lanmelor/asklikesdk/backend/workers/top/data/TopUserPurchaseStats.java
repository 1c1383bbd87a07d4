package com.lanmelor.asklikesdk.backend.workers.top.data;

import e.a.a.a_2;
import e.a.a.d_2;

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

    public static TopUserPurchaseStats fromMap(d_2 jsonObject) {
        int totalBoughtSeconds = (int)jsonObject.get("totalBoughtSeconds");
        // Purchases keep their array order.
        List<TopPurchaseData> lastPurchases = toPurchaseList((a_2)jsonObject.get("lastPurchases"));
        return new TopUserPurchaseStats(totalBoughtSeconds, lastPurchases);
    }

    private static List<TopPurchaseData> toPurchaseList(a_2 array) {
        // Always a new mutable list, never null. An empty array gives an empty list.
        List<TopPurchaseData> result = new ArrayList<>();
        for (Object o : (Iterable<?>) array) {
            // Every element must be a d_2, or this cast throws ClassCastException and the whole
            // stats read fails.
            d_2 jsonObject = (d_2) o;
            TopPurchaseData topPurchaseData = TopPurchaseData.fromMap(jsonObject);
            result.add(topPurchaseData);
        }
        return result;

    }
}
