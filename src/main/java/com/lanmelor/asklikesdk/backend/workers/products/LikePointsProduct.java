/*
 * Describes one like-points offer from the backend product list: its store product id, how many
 * points it grants, a takeOff number, a hot-value flag with two country strings, and display text.
 * LikePointsProducts builds each instance through fromMap, and the getters expose every field
 * except title and isVisible, which only toString shows.
 */
package com.lanmelor.asklikesdk.backend.workers.products;

import net.minidev.json.JSONObject;

public class LikePointsProduct {

    private int id;
    private String productId;
    private String title;
    private int takeOff;
    private boolean isHotValue;
    private String hotValueForCountries;
    private String notHotValueForCountries;
    private int pointsToGet;
    private String description;
    private boolean isVisible;

    /**
     * Leaves ints at 0, booleans false and strings null.
     */
    public LikePointsProduct(){}

    public LikePointsProduct(int id, String productId, String title, int takeOff,
                             boolean isHotValue, String hotValueForCountries, String notHotValueForCountries,
                             int pointsToGet, String description, boolean isVisible) {
        this.id = id;
        this.productId = productId;
        this.title = title;
        this.takeOff = takeOff;
        this.isHotValue = isHotValue;
        this.hotValueForCountries = hotValueForCountries;
        this.notHotValueForCountries = notHotValueForCountries;
        this.pointsToGet = pointsToGet;
        this.description = description;
        this.isVisible = isVisible;
    }

    public int getId() {
        return id;
    }

    public String getProductId() {
        return productId;
    }

    public int getTakeOff() {
        return takeOff;
    }

    public boolean isHotValue() {
        return isHotValue;
    }

    public String getHotValueForCountries() {
        return hotValueForCountries;
    }

    public String getNotHotValueForCountries() {
        return notHotValueForCountries;
    }

    public int getPointsToGet() {
        return pointsToGet;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "LikePointsProduct{" +
                "id=" + id +
                ", productId='" + productId + '\'' +
                ", title='" + title + '\'' +
                ", takeOff=" + takeOff +
                ", isHotValue=" + isHotValue +
                ", hotValueForCountries='" + hotValueForCountries + '\'' +
                ", notHotValueForCountries='" + notHotValueForCountries + '\'' +
                ", pointsToGet=" + pointsToGet +
                ", description='" + description + '\'' +
                ", isVisible=" + isVisible +
                '}';
    }

    /**
     * Every key is read unconditionally: the String reads turn a missing key into null, but the
     * int and boolean casts unbox, so a missing id, takeOff, isHotValue, pointsToGet or isVisible
     * throws NullPointerException.
     */
    public static LikePointsProduct fromMap(JSONObject jsonObject) {
        int id = (int)jsonObject.get("id");
        String productId = (String) jsonObject.get("productId");
        String title = (String) jsonObject.get("title");
        int takeOff = (int) jsonObject.get("takeOff");
        boolean isHotValue = (boolean) jsonObject.get("isHotValue");
        // The two country fields are kept as raw strings; no splitting or parsing happens here.
        String hotValueForCountries = (String) jsonObject.get("hotValueForCountries");
        String notHotValueForCountries = (String) jsonObject.get("notHotValueForCountries");
        int pointsToGet = (int) jsonObject.get("pointsToGet");
        String description = (String) jsonObject.get("description");
        boolean isVisible = (boolean) jsonObject.get("isVisible");
        // Adding a field means updating the reads here, the constructor signature and toString
        // together, since each lists the fields by hand.
        return new LikePointsProduct(id, productId, title, takeOff, isHotValue,
                hotValueForCountries, notHotValueForCountries,
                pointsToGet, description, isVisible);
    }
}
