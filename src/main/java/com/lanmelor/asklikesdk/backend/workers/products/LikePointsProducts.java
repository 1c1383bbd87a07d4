/*
 * Wraps the list of like-points offers, parsed from the likePointsProducts array of a response
 * object with one LikePointsProduct.fromMap call per element, in array order.
 */
package com.lanmelor.asklikesdk.backend.workers.products;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LikePointsProducts implements Serializable {

    private List<LikePointsProduct> products;

    public LikePointsProducts(){
        this.products = new ArrayList<>();
    }

    public LikePointsProducts(List<LikePointsProduct> products) {
        this.products = products;
    }

    public List<LikePointsProduct> getProducts() {
        return products;
    }

    @Override
    public String toString() {
        return "LikePointsProducts{" +
                "products=" + products +
                '}';
    }

    public static LikePointsProducts fromMap(JSONObject jsonObject) {
        // The argument is already the inner object, and the array sits under the same
        // likePointsProducts key again; a missing key leaves jsonArray null and the loop throws
        // NullPointerException.
        JSONArray jsonArray = (JSONArray) jsonObject.get("likePointsProducts");
        List<LikePointsProduct> products = new ArrayList<>();
        for (Object o : ((Iterable<Object>) (Iterable) jsonArray)) {
            JSONObject productMap = (JSONObject) o;
            products.add(LikePointsProduct.fromMap(productMap));
        }
        return new LikePointsProducts(products);
    }
}
