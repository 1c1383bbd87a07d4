package com.lanmelor.asklikesdk.backend.workers.products;

import e.a.a.a_2;
import e.a.a.d_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BoostProducts implements Serializable {

    private List<BoostProduct> products;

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

    public static BoostProducts fromMap(d_2 jsonObject){
        a_2 jsonArray = (a_2) jsonObject.get("boostProducts");
        List<BoostProduct> products = new ArrayList<>();
        for (Object o : ((Iterable<Object>) (Iterable) jsonArray)){
            d_2 productMap = (d_2)o;
            products.add(BoostProduct.fromMap(productMap));
        }
        return new BoostProducts(products);
    }
}
