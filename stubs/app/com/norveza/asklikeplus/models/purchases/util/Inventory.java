// Stand-in for the in-app billing v3 helper's Inventory (Google Play billing is not served): the
// SKU details and owned purchases a query found.
package com.norveza.asklikeplus.models.purchases.util;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
    final Map<String, SkuDetails> skuMap = new HashMap<>();
    final Map<String, Purchase> purchaseMap = new HashMap<>();

    public SkuDetails getSkuDetails(String sku) {
        return skuMap.get(sku);
    }

    public Purchase getPurchase(String sku) {
        return purchaseMap.get(sku);
    }

    @Override
    public String toString() {
        return "Inventory{skus=" + skuMap.keySet() + ", owned=" + purchaseMap.keySet() + "}";
    }
}
