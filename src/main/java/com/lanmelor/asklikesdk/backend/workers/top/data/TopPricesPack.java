/*
 * Wraps the list of TopPrice packages returned by the backend. It parses the list from the
 * "prices" array of a JSON map and carries it through a Parcel or Java serialization.
 */
package com.lanmelor.asklikesdk.backend.workers.top.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;

/**
 * List of top prices
 */
public class TopPricesPack implements Parcelable, Serializable{

    private List<TopPrice> prices;

    public TopPricesPack(List<TopPrice> prices) {
        this.prices = prices;
    }

    /**
     * Returns the held list itself, so changes the caller makes show in this pack.
     */
    public List<TopPrice> getPrices() {
        return prices;
    }

    @Override
    public String toString() {
        return "TopPricesPack{" +
                "topPrices=" + prices +
                '}';
    }

    public static TopPricesPack fromMap(JSONObject map) {
        try {
            JSONArray prices = (JSONArray) map.get("prices");
            List<TopPrice> topPrices = new ArrayList<>();
            // The order of the JSON array is kept, and an empty array gives an empty pack.
            for (int i = 0; i < prices.size(); i++){
                topPrices.add(TopPrice.fromMap((JSONObject) prices.get(i)));
            }
            return new TopPricesPack(topPrices);
        } catch (Exception e){
            throw new IllegalStateException(e.getMessage());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.prices);
    }

    protected TopPricesPack(Parcel in) {
        // readList fills an existing list, so a fresh ArrayList is created first.
        this.prices = new ArrayList<TopPrice>();
        in.readList(this.prices, TopPrice.class.getClassLoader());
    }

    public static final Parcelable.Creator<TopPricesPack> CREATOR = new TopPricesPackCreator();
}
