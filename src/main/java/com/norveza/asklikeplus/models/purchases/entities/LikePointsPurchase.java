/*
 * Ties a LikePointsProduct to its SKU details and gives its id, points and take-off value as
 * strings. The description is the product's language-keyed JSON text with each "take_off"
 * placeholder replaced by the product's take-off value. Take-off and description are each built
 * once and cached.
 */
package com.norveza.asklikeplus.models.purchases.entities;

import com.lanmelor.asklikesdk.backend.workers.products.LikePointsProduct;
import com.norveza.asklikeplus.models.purchases.util.Purchase;
import com.norveza.asklikeplus.models.purchases.util.SkuDetails;

import utils.InitFlag;

public class LikePointsPurchase extends AbsPurchase<LikePointsProduct> {

    public LikePointsPurchase(SkuDetails skuDetails, LikePointsProduct product) {
        super(skuDetails, product);
    }

    public LikePointsPurchase(SkuDetails skuDetails, LikePointsProduct product, Purchase purchase) {
        super(skuDetails, product, purchase);
    }

    @Override
    public int getId() {
        return product.getId();
    }

    public String getPointsToGet() {
        // The product's points value as text, built again on every call.
        return String.valueOf(product.getPointsToGet());
    }

    @Override
    public String getPrice() {
        // Same result as the inherited getPrice: the SKU price turned into text.
        return String.valueOf(skuDetails.getPrice());
    }
    
    private final InitFlag descriptionInitFlag = new InitFlag();
    private final InitFlag takeOffInitFlag = new InitFlag();
    private String description;
    private String takeOff;

    public String getTakeOff() {
        if (!takeOffInitFlag.checkAndSet()) {
            // Converted once and cached, so the placeholder and getTakeOff show the same text.
            takeOff = String.valueOf(product.getTakeOff());
        }
        return takeOff;
    }

    public String buildDescription() {
        if (!descriptionInitFlag.checkAndSet()) {
            // getTakeOff runs first and fills its own cache too; with take-off 15 and {"en":"Save
            // take_off%"} on an English device, the result is "Save 15%".
            description = buildFromJson(product.getDescription(), getTakeOff());
        }
        return description;
    }

    @Override
    public String toString() {
        // Description and take-off print as null until buildDescription or getTakeOff has run.
        return "LikePointsPurchase{" +
                "descriptionInitFlag=" + descriptionInitFlag +
                ", takeOffInitFlag=" + takeOffInitFlag +
                ", description='" + description + '\'' +
                ", takeOff='" + takeOff + '\'' +
                "} " + super.toString();
    }
}
