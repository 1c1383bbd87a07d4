/*
 * Describes one priced package for staying in the top: its duration in seconds, the price for
 * oneself and for another user, a takeOff amount and two display flags. Instances come from a
 * backend JSON map via fromMap and are printed by toString. They move between Android components
 * through the Parcel pair writeToParcel and the protected constructor, which must keep the same
 * field order.
 */
package com.lanmelor.asklikesdk.backend.workers.top.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import net.minidev.json.JSONObject;

public class TopPrice implements Parcelable , Serializable {

    private int id;

    private String packageName;

    private int seconds;

    private int price;

    private int priceForOtherUser;

    /**
     * takeOff is stored and passed through unchanged; nothing here combines it with price.
     */
    private int takeOff;

    private boolean hotValue;

    private boolean visible;

    public TopPrice(
            int id,
            String packageName,
            int seconds,
            int price,
            int priceForOtherUser,
            int takeOff,
            boolean hotValue,
            boolean visible) {
        this.id = id;
        this.packageName = packageName;
        this.seconds = seconds;
        this.price = price;
        this.priceForOtherUser = priceForOtherUser;
        this.takeOff = takeOff;
        this.hotValue = hotValue;
        this.visible = visible;
    }

    public int getSeconds() {
        return seconds;
    }

    public int getPrice() {
        return price;
    }

    public int getTakeOff() {
        return takeOff;
    }

    public boolean isHotValue() {
        return hotValue;
    }

    public int getPriceForOtherUser() {
        return priceForOtherUser;
    }

    @Override
    public String toString() {
        return "TopPrice{" +
                "id=" + id +
                ", packageName='" + packageName + '\'' +
                ", seconds=" + seconds +
                ", price=" + price +
                ", priceForOtherUser=" + priceForOtherUser +
                ", takeOff=" + takeOff +
                ", isHotValue=" + hotValue +
                ", isVisible=" + visible +
                '}';
    }

    /**
     * For the flags, the JSON keys differ from the field names: "isHotValue" and "isVisible" fill
     * hotValue and visible. Every int cast requires an Integer value, so this throws if a number
     * was parsed as a Long or a key is missing.
     */
    public static TopPrice fromMap(JSONObject map) {
        int id = (int) map.get("id");
        String packageName = (String) map.get("packageName");
        int seconds = (int) map.get("seconds");
        int price = (int) map.get("price");
        int priceForOtherUser = (int) map.get("priceForOtherUser");
        int takeOff = (int) map.get("takeOff");
        boolean isHotValue = (boolean) map.get("isHotValue");
        boolean isVisible = (boolean) map.get("isVisible");
        return new TopPrice(
                id,
                packageName,
                seconds,
                price,
                priceForOtherUser,
                takeOff,
                isHotValue,
                isVisible);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is id, packageName, the four ints, then the two flags as single bytes (1 or 0).
     * The Parcel constructor reads them in exactly this sequence, so reordering either side
     * corrupts every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.packageName);
        dest.writeInt(this.seconds);
        dest.writeInt(this.price);
        dest.writeInt(this.priceForOtherUser);
        dest.writeInt(this.takeOff);
        dest.writeByte(this.hotValue ? (byte) 1 : (byte) 0);
        dest.writeByte(this.visible ? (byte) 1 : (byte) 0);
    }

    protected TopPrice(Parcel in) {
        this.id = in.readInt();
        this.packageName = in.readString();
        this.seconds = in.readInt();
        this.price = in.readInt();
        this.priceForOtherUser = in.readInt();
        this.takeOff = in.readInt();
        this.hotValue = in.readByte() != 0;
        this.visible = in.readByte() != 0;
    }

    /**
     * Android reads this static field to recreate TopPrice objects from a Parcel.
     */
    public static final Parcelable.Creator<TopPrice> CREATOR = new TopPriceCreator();
}
