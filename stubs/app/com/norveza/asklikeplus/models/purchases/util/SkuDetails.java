// Stand-in for the in-app billing v3 helper's SkuDetails (Google Play billing is not served). No
// store lists the products, so the title is the product id and the price is unknown ("-").
package com.norveza.asklikeplus.models.purchases.util;

public class SkuDetails {
    private final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    public String getTitle() {
        return sku;
    }

    public String getPrice() {
        return "-";
    }

    @Override
    public String toString() {
        return "SkuDetails:" + sku;
    }
}
