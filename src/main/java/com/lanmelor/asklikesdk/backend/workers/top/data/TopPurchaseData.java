/*
 * Holds one top purchase record, built from a parsed JSON object by fromMap: an id, a number of
 * seconds, a cost and a purchase date.
 */
package com.lanmelor.asklikesdk.backend.workers.top.data;

import net.minidev.json.JSONObject;

import java.io.Serializable;
import java.util.Date;

public class TopPurchaseData implements Serializable {

    private int id;
    private int seconds;
    private int cost;
    private Date purchaseDate;

    public TopPurchaseData() {
    }

    public TopPurchaseData(int id, int seconds, int cost, Date purchaseDate) {
        this.id = id;
        this.seconds = seconds;
        this.cost = cost;
        this.purchaseDate = purchaseDate;
    }

    @Override
    public String toString() {
        return "TopPurchaseData{" +
                "id=" + id +
                ", seconds=" + seconds +
                ", cost=" + cost +
                ", purchaseDate=" + purchaseDate +
                '}';
    }

    public static TopPurchaseData fromMap(JSONObject jsonObject) {
        // Each (int) cast unboxes an Integer, so a missing key throws NullPointerException and a
        // Long value throws ClassCastException.
        int id = (int)jsonObject.get("id");
        int seconds = (int)jsonObject.get("seconds");
        int cost = (int)jsonObject.get("cost");
        // String.valueOf followed by Long.parseLong accepts an Integer, a Long or a numeric
        // string. For example, 1500 becomes 1500L, a Date 1500 ms after the epoch. A missing key
        // yields "null", which throws NumberFormatException.
        Date purchaseDate = new Date(Long.parseLong(String.valueOf(jsonObject.get("purchaseDate"))));
        return new TopPurchaseData(id, seconds, cost, purchaseDate);
    }
}
