/*
 * Ties a BoostProduct to its SKU details. The id comes from the product, and the title and
 * description come from the product's language-keyed JSON instead of the SKU title. Both are
 * computed on first use and cached.
 */
package com.norveza.asklikeplus.models.purchases.entities;

import com.lanmelor.asklikesdk.backend.workers.products.BoostProduct;
import com.norveza.asklikeplus.models.purchases.util.Purchase;
import com.norveza.asklikeplus.models.purchases.util.SkuDetails;

import utils.InitFlag;

public class BoostPurchase extends AbsPurchase<BoostProduct> {
    public BoostPurchase(SkuDetails skuDetails, BoostProduct product) {
        super(skuDetails, product);
    }

    public BoostPurchase(SkuDetails skuDetails, BoostProduct product, Purchase purchase) {
        super(skuDetails, product, purchase);
    }

    @Override
    public int getId() {
        return product.getId();
    }

    /**
     * One flag per cached field, so title and description are built separately.
     */
    private final InitFlag titleInitFlag = new InitFlag();
    private final InitFlag descriptionInitFlag = new InitFlag();
    private String title = null;
    private String description = null;

    @Override
    public String getTitle() {
        // The product text is parsed only when checkAndSet returns false; later calls return the
        // stored value, which stays null if parsing failed or no language key matched.
        if (!titleInitFlag.checkAndSet()) {
            title = buildFromJSON(product.getTitle());
        }
        return title;
    }

    public String getDescription() {
        if (!descriptionInitFlag.checkAndSet()) {
            description = buildFromJSON(product.getDescription());
        }
        return description;
    }

    @Override
    public String toString() {
        // Title and description print as null until their getters have run, because toString does
        // not compute them.
        return "BoostPurchase{" +
                "titleInitFlag=" + titleInitFlag +
                ", descriptionInitFlag=" + descriptionInitFlag +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                "} " + super.toString();
    }
}
