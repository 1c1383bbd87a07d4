package com.lanmelor.asklikesdk.backend.workers.products;

import e.a.a.a_2;
import e.a.a.d_2;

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

    public static LikePointsProducts fromMap(d_2 jsonObject) {
        a_2 jsonArray = (a_2) jsonObject.get("likePointsProducts");
        List<LikePointsProduct> products = new ArrayList<>();
        for (Object o : ((Iterable<Object>) (Iterable) jsonArray)) {
            d_2 productMap = (d_2) o;
            products.add(LikePointsProduct.fromMap(productMap));
        }
        return new LikePointsProducts(products);
    }
}
