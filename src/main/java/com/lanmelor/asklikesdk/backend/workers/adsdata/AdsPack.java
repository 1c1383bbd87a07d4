/*
 * Wraps the list of ads parsed from a backend response. fromJson turns each element of the "items"
 * array into an AdsItem, keeping array order.
 */
package com.lanmelor.asklikesdk.backend.workers.adsdata;

import com.lanmelor.asklikesdk.utils.parse.json.JSONHelper;

import net.minidev.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Пачка рекламных объявлений
 */
public class AdsPack {
    /**
     * Лист рекламных объявлений
     */
    private List<AdsItem> items;

    /**
     * Stores the given list itself, so getItems returns that same list and any changes to it are
     * shared.
     */
    public AdsPack(List<AdsItem> items) {
        this.items = items;
    }

    public List<AdsItem> getItems() {
        return items;
    }

    @Override
    public String toString() {
        return "AdsPack{" +
                "adsItems=" + items +
                '}';
    }

    /**
     * возвращает модель на основе @param jsonObject json объекта
     */
    public static AdsPack fromJson(JSONObject jsonObject) {
        List<AdsItem> items = new ArrayList<>();

        // The cast through a raw Iterable lets the array be walked as JSONObjects. An element of
        // another type throws ClassCastException inside the loop.
        Iterable<JSONObject> itemsJsonArray = (Iterable<JSONObject>) (Iterable) JSONHelper.takeJSONArray("items", jsonObject);

        for (JSONObject itemJsonObject : itemsJsonArray) {
            items.add(AdsItem.fromJson(itemJsonObject));
        }
        return new AdsPack(items);
    }
}
