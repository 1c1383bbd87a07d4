/*
 * Carries a request to buy a place in the top, either for the caller or for another user given by
 * URL, and renders it as the JSON map the worker sends. It can also travel between Android
 * components as a Parcel or through Java serialization.
 */
package com.lanmelor.asklikesdk.backend.workers.top.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import net.minidev.json.JSONObject;

public class BuyPlaceInTopParam implements Parcelable, Serializable{

    private TopUserSettings topUserSettings;
    private int amountOfSeconds;
    private String userURL;
    private boolean forOtherUser;

    /**
     * Own-account form: userURL stays null and forOtherUser is false, so toMap sends a null
     * userURL.
     */
    public BuyPlaceInTopParam(
            TopUserSettings topUserSettings,
            int amountOfSeconds) {
        this.topUserSettings = topUserSettings;
        this.amountOfSeconds = amountOfSeconds;
        forOtherUser = false;
    }

    /**
     * Use when you want to buy place in top for other user.
     */
    public BuyPlaceInTopParam(
            TopUserSettings topUserSettings,
            int amountOfSeconds,
            String userURL) {
        this.topUserSettings = topUserSettings;
        this.amountOfSeconds = amountOfSeconds;
        this.userURL = userURL;
        forOtherUser = true;
    }

    public TopUserSettings getTopUserSettings() {
        return topUserSettings;
    }

    public String getUserURL() {
        return userURL;
    }

    @Override
    public String toString() {
        return "BuyPlaceInTopParam{" +
                "topUserSettings=" + topUserSettings +
                ", amountOfSeconds=" + amountOfSeconds +
                ", userURL='" + userURL + '\'' +
                '}';
    }

    /**
     * topUserSettings must be non-null here because toMap is called on it; the four keys match the
     * field names.
     */
    public JSONObject toMap() {
        JSONObject result = new JSONObject();
        result.put("topUserSettings", topUserSettings.toMap());
        result.put("amountOfSeconds", amountOfSeconds);
        result.put("userURL", userURL);
        result.put("forOtherUser", forOtherUser);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these two values back in this same order, so any added
        // field must be written and read at matching positions.
        dest.writeParcelable(this.topUserSettings, 0);
        dest.writeInt(this.amountOfSeconds);
    }

    protected BuyPlaceInTopParam(Parcel in) {
        this.topUserSettings = in.readParcelable(TopUserSettings.class.getClassLoader());
        this.amountOfSeconds = in.readInt();
    }

    public static final Parcelable.Creator<BuyPlaceInTopParam> CREATOR = new BuyPlaceInTopParamCreator();
}
