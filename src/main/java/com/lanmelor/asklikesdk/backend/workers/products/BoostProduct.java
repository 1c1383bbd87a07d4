/*
 * Describes one purchasable boost offer as read from the backend product list, holding its store
 * product id, access-level properties, duration, visibility and hot-offer flags, a takeOff number
 * and display text. BoostProducts calls fromMap once per array element, and instances are
 * Serializable so the whole list can be passed along; duration, isVisible and takeOff are stored
 * and printed by toString but have no getters.
 */
package com.lanmelor.asklikesdk.backend.workers.products;

import com.lanmelor.asklikesdk.backend.workers.common.data.AccessLevelProperties;
import net.minidev.json.JSONObject;

import java.io.Serializable;

public class BoostProduct implements Serializable {

    private int id;
    private String title;
    private String productId;
    private AccessLevelProperties accessLevelProperties;
    private int duration;
    private boolean isVisible;
    private boolean isHotOffer;
    private int takeOff;
    private String description;

    /**
     * The empty constructor leaves every field at its default: 0, false or null.
     */
    public BoostProduct(){}

    public BoostProduct(int id, String title, String productId, AccessLevelProperties accessLevelProperties,
                        int duration, boolean isVisible, boolean isHotOffer, int takeOff, String description) {
        this.id = id;
        this.title = title;
        this.productId = productId;
        this.accessLevelProperties = accessLevelProperties;
        this.duration = duration;
        this.isVisible = isVisible;
        this.isHotOffer = isHotOffer;
        this.takeOff = takeOff;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getProductId() {
        return productId;
    }

    public AccessLevelProperties getAccessLevelProperties() {
        return accessLevelProperties;
    }

    public boolean isHotOffer() {
        return isHotOffer;
    }

    public int getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "BoostProduct{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", productId='" + productId + '\'' +
                ", accessLevelProperties=" + accessLevelProperties +
                ", duration=" + duration +
                ", isVisible=" + isVisible +
                ", isHotOffer=" + isHotOffer +
                ", takeOff=" + takeOff +
                ", description='" + description + '\'' +
                '}';
    }

    /**
     * Each primitive cast unboxes the JSON value, so the key must be present and hold an Integer
     * or Boolean; a missing key throws NullPointerException and a value of another type throws
     * ClassCastException.
     */
    public static BoostProduct fromMap(JSONObject jsonObject) {
        int id = (int) jsonObject.get("id");
        String title = (String) jsonObject.get("title");
        String productId = (String) jsonObject.get("productId");
        // The nested accessLevelProperties object is parsed by AccessLevelProperties.fromMap
        // rather than stored raw.
        AccessLevelProperties accessLevelProperties = AccessLevelProperties.fromMap((JSONObject) jsonObject.get("accessLevelProperties"));
        int duration = (int) jsonObject.get("duration");
        boolean isVisible = (boolean) jsonObject.get("isVisible");
        boolean isHotOffer = (boolean) jsonObject.get("isHotOffer");
        int takeOff = (int) jsonObject.get("takeOff");
        String description = (String) jsonObject.get("description");
        return new BoostProduct(id, title, productId, accessLevelProperties, duration, isVisible, isHotOffer, takeOff, description);
    }
}
