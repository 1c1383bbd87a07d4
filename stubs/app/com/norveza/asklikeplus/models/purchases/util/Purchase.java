// Stand-in for the in-app billing v3 helper's Purchase (Google Play billing is not served): made by
// IabHelper only when a test has set it to answer paid; getOriginalJson() holds the order fields.
package com.norveza.asklikeplus.models.purchases.util;

import net.minidev.json.JSONObject;

import java.util.UUID;

public class Purchase {
    private final String sku;
    private final String originalJson;

    Purchase(String sku, String packageName) {
        this.sku = sku;
        JSONObject json = new JSONObject();
        json.put("orderId", "TEST." + UUID.randomUUID());
        json.put("packageName", packageName);
        json.put("productId", sku);
        json.put("purchaseTime", System.currentTimeMillis());
        json.put("purchaseState", 0);
        json.put("purchaseToken", UUID.randomUUID().toString());
        this.originalJson = json.toJSONString();
    }

    public String getSku() {
        return sku;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    @Override
    public String toString() {
        return "PurchaseInfo:" + originalJson;
    }
}
