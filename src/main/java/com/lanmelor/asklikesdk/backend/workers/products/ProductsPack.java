/*
 * Groups the two product catalogues returned by the backend, like-points offers and boost offers,
 * parsing each from its own sub-object by delegating to the list classes' fromMap.
 */
package com.lanmelor.asklikesdk.backend.workers.products;

import net.minidev.json.JSONObject;

import java.io.Serializable;

public class ProductsPack implements Serializable {

    private LikePointsProducts likePointsProducts;
    private BoostProducts boostProducts;

    /**
     * A default instance holds two empty lists, so callers can iterate without null checks.
     */
    public ProductsPack(){
        this.likePointsProducts = new LikePointsProducts();
        this.boostProducts = new BoostProducts();
    }

    public ProductsPack(LikePointsProducts likePointsProducts, BoostProducts boostProducts) {
        this.likePointsProducts = likePointsProducts;
        this.boostProducts = boostProducts;
    }

    public LikePointsProducts getLikePointsProducts() {
        return likePointsProducts;
    }

    public BoostProducts getBoostProducts() {
        return boostProducts;
    }
    @Override
    public String toString() {
        return "ProductsPack{" +
                "likePointsProducts=" + likePointsProducts +
                ", boostProducts=" + boostProducts +
                '}';
    }

    public static ProductsPack fromMap(JSONObject jsonObject) {
        // Each sub-object is passed whole, and the list classes read their array under the same
        // key again, so the expected shape is likePointsProducts.likePointsProducts and
        // boostProducts.boostProducts.
        LikePointsProducts likePointsProducts = LikePointsProducts.fromMap((JSONObject) jsonObject.get("likePointsProducts"));
        BoostProducts boostProducts = BoostProducts.fromMap((JSONObject) jsonObject.get("boostProducts"));
        return new ProductsPack(likePointsProducts, boostProducts);
    }
}
