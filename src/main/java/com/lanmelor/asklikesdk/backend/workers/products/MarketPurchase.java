/*
 * Carries a store purchase to and from JSON: real purchases hold the store's token, package name,
 * order id and time, while test purchases hold only a product id. toMap builds the payload that
 * ConfirmPurchaseWorker sends, and fromMap and fromJson rebuild an instance, choosing real or test
 * by whether purchaseTime is present.
 */
package com.lanmelor.asklikesdk.backend.workers.products;

import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;

import java.io.Serializable;

public class MarketPurchase implements Serializable {


    //for real purchases
    private String productId;
    private long purchaseTime;
    private String purchaseToken;
    private String packageName;
    private String orderId;

    //for test purchases
    private boolean isTestPurchase;

    public MarketPurchase(String productId, long purchaseTime,
                          String purchaseToken,
                          String packageName,
                          String orderId) {
        this.productId = productId;
        this.purchaseTime = purchaseTime;
        this.purchaseToken = purchaseToken;
        this.packageName = packageName;
        this.orderId = orderId;
        this.isTestPurchase = false;
    }

    /**
     * The test constructor leaves token, package name and order id null and purchaseTime 0;
     * passing false here gives an instance whose toMap emits those null and zero values.
     */
    public MarketPurchase(String productId, boolean isTestPurchase) {
        this.productId = productId;
        this.isTestPurchase = isTestPurchase;
    }

    public JSONObject toMap() {
        JSONObject map = new JSONObject();
        map.put("productId", productId);
        // Test purchases send only productId; isTestPurchase itself is written only in the real
        // branch, as false.
        if (!isTestPurchase) {
            map.put("purchaseToken", purchaseToken);
            map.put("packageName", packageName);
            map.put("purchaseTime", purchaseTime);
            map.put("orderId", orderId);
            map.put("isTestPurchase", isTestPurchase);
        }
        return map;
    }

    public static MarketPurchase fromMap(JSONObject map) {
        String productId = (String) map.get("productId");
        // a purchase without a purchase time is treated as a test purchase
        if (map.containsKey("purchaseTime")) {
            // Going through String.valueOf accepts the time whether it arrived as a number or as a
            // numeric string; anything non-numeric throws NumberFormatException.
            long purchaseTime = Long.parseLong(String.valueOf(map.get("purchaseTime")));
            // String.valueOf turns a missing key into the text "null" rather than a null
            // reference.
            String purchaseToken = String.valueOf(map.get("purchaseToken"));
            String packageName = String.valueOf(map.get("packageName"));
            String orderId = String.valueOf(map.get("orderId"));
            return new MarketPurchase(productId, purchaseTime, purchaseToken,
                    packageName, orderId);
        } else {
            return new MarketPurchase(productId, true);
        }
    }

    @Override
    public String toString() {
        return "MarketPurchase{" +
                "productId='" + productId + '\'' +
                ", purchaseTime=" + purchaseTime +
                ", purchaseToken='" + purchaseToken + '\'' +
                ", packageName='" + packageName + '\'' +
                ", orderId='" + orderId + '\'' +
                ", isTestPurchase=" + isTestPurchase +
                '}';
    }

    public static MarketPurchase fromJson(String json) {
        return MarketPurchase.fromMap((JSONObject) JSONValue.parse(json));
    }
}
