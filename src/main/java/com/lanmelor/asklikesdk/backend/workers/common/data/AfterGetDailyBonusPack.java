/*
 * Builds the bonus payload from a backend JSON map, exposes its parts, and moves it between
 * Android components as a Parcelable. The parcel constructor and writeToParcel share one field
 * order: points data as a Serializable, then tokenCount as an int, then timeout as a long.
 */
package com.lanmelor.asklikesdk.backend.workers.common.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanmelor.asklikesdk.backend.workers.common.results2.UserPointsData;

import net.minidev.json.JSONObject;

/**
 * Payload of a claimed daily bonus: the user's points after the claim, the bonus amount
 * ("tokenCount") and the seconds until the next bonus ("timeout").
 */
public class AfterGetDailyBonusPack implements Parcelable {

    public static final Parcelable.Creator<AfterGetDailyBonusPack> CREATOR = new AfterGetDailyBonusPackCreator();

    private UserPointsData userPointsData;
    private int tokenCount;
    private long timeout;

    public AfterGetDailyBonusPack(UserPointsData userPointsData, int tokenCount, long timeout) {
        this.userPointsData = userPointsData;
        this.tokenCount = tokenCount;
        this.timeout = timeout;
    }

    /**
     * Reads must follow the write order in writeToParcel, because reading the long before the int
     * would misalign every later value.
     */
    protected AfterGetDailyBonusPack(Parcel in) {
        this.userPointsData = (UserPointsData) in.readSerializable();
        this.tokenCount = in.readInt();
        this.timeout = in.readLong();
    }

    public UserPointsData getUserPointsData() {
        return userPointsData;
    }

    public int getTokenCount() {
        return tokenCount;
    }

    public long getTimeout() {
        return timeout;
    }

    /**
     * Shortcut to the like points inside the points data; it throws NullPointerException if the
     * pack was built with null points data.
     */
    public int getPoints() {
        return userPointsData.getLikePoints();
    }

    public static AfterGetDailyBonusPack fromMap(JSONObject map) {
        UserPointsData userPointsData = UserPointsData.fromMap((JSONObject) map.get("userPointsData"));
        // The cast unboxes an Integer, so any other number type under this key throws
        // ClassCastException.
        int tokenCount = (int) map.get("tokenCount");
        // Parsing the value's text accepts the timeout as an Integer, Long or String, so 3600 and
        // "3600" both give 3600L.
        long timeout = Long.parseLong(map.get("timeout").toString());
        return new AfterGetDailyBonusPack(userPointsData, tokenCount, timeout);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(userPointsData);
        dest.writeInt(tokenCount);
        dest.writeLong(timeout);
    }

    @Override
    public String toString() {
        return "AfterGetDailyBonusPack{" +
                "userPointsData=" + userPointsData +
                ", tokenCount=" + tokenCount +
                ", timeout=" + timeout +
                '}';
    }
}
