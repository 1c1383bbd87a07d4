/*
 * Wraps the list of boost offers: fromMap pulls the boostProducts array out of a response object
 * and parses each element with BoostProduct.fromMap, keeping the array's order.
 */
package com.lanmelor.asklikesdk.backend.workers.products;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BoostProducts implements Serializable {

    private List<BoostProduct> products;

    /**
     * Starts with an empty mutable list, so a default instance has an empty list rather than null.
     */
    public BoostProducts(){
        this.products = new ArrayList<>();
    }

    public BoostProducts(List<BoostProduct> products) {
        this.products = products;
    }

    public List<BoostProduct> getProducts() {
        return products;
    }
    @Override
    public String toString() {
        return "BoostProducts{" +
                "products=" + products +
                '}';
    }

    public static BoostProducts fromMap(JSONObject jsonObject){
        JSONArray jsonArray = (JSONArray) jsonObject.get("boostProducts");
        List<BoostProduct> products = new ArrayList<>();
        // The double cast lets the raw JSONArray be iterated as Objects; each element must be a
        // JSON object or the cast below throws, and an empty array yields an empty list.
        for (Object o : ((Iterable<Object>) (Iterable) jsonArray)){
            JSONObject productMap = (JSONObject)o;
            products.add(BoostProduct.fromMap(productMap));
        }
        return new BoostProducts(products);
    }
}
