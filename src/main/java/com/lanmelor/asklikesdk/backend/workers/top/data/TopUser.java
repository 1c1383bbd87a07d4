/*
 * Holds one user shown in the top: id, counters, short link, avatar, seconds left in the top,
 * their settings, whether the owner follows them, and their follower stats. fromMap builds it from
 * a backend JSON map and hands the nested objects to CountersData, TopUserSettings and
 * TopUserFollowStats. writeToParcel and the Parcel constructor carry the same fields in one fixed
 * order. Only id and the followed flag can change after construction.
 */
package com.lanmelor.asklikesdk.backend.workers.top.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanmelor.asklikesdk.ask.data.CountersData;

import java.io.Serializable;

import net.minidev.json.JSONObject;

public class TopUser implements Parcelable,Serializable{

    private int id;

    private CountersData countersData;

    private String userShortLink;

    private String avatarURL;

    /**
     * Stored as a long; fromMap parses it from text, so the JSON may hold it as either an Integer
     * or a Long.
     */
    private long remainsToBeInTopSeconds;

    private TopUserSettings topUserSettings;

    /**
     * volatile, so a change made through setFollowedByOwner on one thread is seen by readers on
     * other threads without locking.
     */
    private volatile boolean followedByOwner;

    private TopUserFollowStats followStats;

    /**
     * Leaves every field at its default: id 0, references null, remaining seconds 0 and
     * followedByOwner false.
     */
    public TopUser() {
    }

    public TopUser(int id,
                   CountersData countersData,
                   String userShortLink,
                   String avatarURL,
                   long remainsToBeInTopSeconds,
                   TopUserSettings topUserSettings,
                   boolean followedByOwner,
                   TopUserFollowStats followStats) {
        this.id = id;
        this.countersData = countersData;
        this.userShortLink = userShortLink;
        this.avatarURL = avatarURL;
        this.remainsToBeInTopSeconds = remainsToBeInTopSeconds;
        this.topUserSettings = topUserSettings;
        this.followedByOwner = followedByOwner;
        this.followStats = followStats;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public CountersData getCountersData() {
        return countersData;
    }

    public String getUserShortLink() {
        return userShortLink;
    }

    public String getAvatarURL() {
        return avatarURL;
    }

    public long getRemainsToBeInTopSeconds() {
        return remainsToBeInTopSeconds;
    }

    public TopUserSettings getTopUserSettings() {
        return topUserSettings;
    }

    public boolean isFollowedByOwner() {
        return followedByOwner;
    }

    public void setFollowedByOwner(boolean followedByOwner) {
        this.followedByOwner = followedByOwner;
    }

    public TopUserFollowStats getFollowStats() {
        return followStats;
    }

    @Override
    public String toString() {
        return "TopUser{" +
                "id=" + id +
                ", countersData=" + countersData +
                ", userShortLink='" + userShortLink + '\'' +
                ", avatarURL='" + avatarURL + '\'' +
                ", remainsToBeInTopSeconds=" + remainsToBeInTopSeconds +
                ", topUserSettings=" + topUserSettings +
                ", isFollowedByOwner=" + followedByOwner +
                ", followStats=" + followStats +
                '}';
    }

    public static TopUser fromMap(JSONObject map) {
        int id = (int) map.get("id");
        CountersData countersData = CountersData.parseFromJSON((JSONObject) map.get("countersData"));
        String userShortLink = (String) map.get("userShortLink");
        String avatarURL = (String) map.get("avatarURL");
        // Going through toString and Long.parseLong works for any boxed integer type: Integer 3600
        // becomes "3600" and then 3600L. A missing key throws NullPointerException on toString.
        long remainsToBeInTopSeconds = Long.parseLong(map.get("remainsToBeInTopSeconds").toString());
        TopUserSettings topUserSettings = TopUserSettings.fromMap((JSONObject) map.get("topUserSettings"));
        // The key is "isFollowedByOwner" while the field is followedByOwner; a missing value
        // unboxes null and throws.
        boolean isFollowedByOwner = (boolean) map.get("isFollowedByOwner");
        TopUserFollowStats followStats = TopUserFollowStats.fromMap((JSONObject) map.get("followStats"));
        return new TopUser(
                id,
                countersData,
                userShortLink,
                avatarURL,
                remainsToBeInTopSeconds,
                topUserSettings,
                isFollowedByOwner,
                followStats);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested objects go through writeParcelable with flags 0 and the boolean goes as one byte.
        // The Parcel constructor mirrors this order.
        dest.writeInt(this.id);
        dest.writeParcelable(this.countersData, 0);
        dest.writeString(this.userShortLink);
        dest.writeString(this.avatarURL);
        dest.writeLong(this.remainsToBeInTopSeconds);
        dest.writeParcelable(this.topUserSettings, 0);
        dest.writeByte(this.followedByOwner ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.followStats, 0);
    }

    /**
     * Each readParcelable call passes the nested type's own class loader so that the nested
     * object's class can be found and its CREATOR used.
     */
    protected TopUser(Parcel in) {
        this.id = in.readInt();
        this.countersData = in.readParcelable(CountersData.class.getClassLoader());
        this.userShortLink = in.readString();
        this.avatarURL = in.readString();
        this.remainsToBeInTopSeconds = in.readLong();
        this.topUserSettings = in.readParcelable(TopUserSettings.class.getClassLoader());
        this.followedByOwner = in.readByte() != 0;
        this.followStats = in.readParcelable(TopUserFollowStats.class.getClassLoader());
    }

    public static final Parcelable.Creator<TopUser> CREATOR = new TopUserCreator();
}
