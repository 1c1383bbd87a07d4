/*
 * UserData extended with the owner's follower count and new-likes count, in the same three forms
 * as its parent: Parcel, Java serialization and JSON. The Parcel form appends the two ints after
 * what UserData writes. OwnerData(Parcel) reads them after super(in), so the two orders must
 * match. The JSON form nests the parent's JSON under a userData key instead of flattening it, and
 * parseFromJSON rebuilds through the UserData-copying constructor.
 */
package com.lanmelor.asklikesdk.ask.data;

import android.os.Parcel;
import android.os.Parcelable;

import net.minidev.json.JSONObject;

import java.io.Serializable;
import java.util.List;

public class OwnerData extends UserData implements Parcelable, Serializable {
    private int followersCount;
    private int newLikesCount;

    public OwnerData(int followersCount, int newLikesCount) {
        this.followersCount = followersCount;
        this.newLikesCount = newLikesCount;
    }

    /**
     * newLikesCount stays 0 here; the no-argument constructor below leaves both counts at 0.
     */
    public OwnerData(int followersCount) {
        this.followersCount = followersCount;
    }

    public OwnerData() {
    }

    public OwnerData(String name, String shortLink, String photoURL, CountersData countersData, int followersCount, int newLikesCount) {
        super(name, shortLink, photoURL, countersData);
        this.followersCount = followersCount;
        this.newLikesCount = newLikesCount;
    }

    public OwnerData(String name, String shortLink, String photoURL, CountersData countersData, String backgroundImageURL, int followersCount, int newLikesCount) {
        super(name, shortLink, photoURL, countersData, backgroundImageURL);
        this.followersCount = followersCount;
        this.newLikesCount = newLikesCount;
    }

    public OwnerData(String name, String shortLink, String photoURL, CountersData countersData, String backgroundImageURL, List<QuestionData> fistPageQuestion, int followersCount, int newLikesCount) {
        super(name, shortLink, photoURL, countersData, backgroundImageURL, fistPageQuestion);
        this.followersCount = followersCount;
        this.newLikesCount = newLikesCount;
    }

    /**
     * Copies each UserData field through its getter, so userData must be non-null or the first
     * getter call throws NullPointerException.
     */
    public OwnerData(UserData userData, int followersCount, int newLikesCount) {
        super(userData.getName(), userData.getShortLink(), userData.getPhotoURL(), userData.getCountersData(), userData.getBackgroundImageURL(), userData.getFistPageQuestion());
        this.followersCount = followersCount;
        this.newLikesCount = newLikesCount;
    }

    public int getFollowersCount() {
        return followersCount;
    }

    public void setFollowersCount(int followersCount) {
        this.followersCount = followersCount;
    }

    public int getNewLikesCount() {
        return newLikesCount;
    }

    public void setNewLikesCount(int newLikesCount) {
        this.newLikesCount = newLikesCount;
    }

    @Override
    public String toString() {
        return "OwnerData{" +
                "followersCount=" + followersCount +
                ", newLikesCount=" + newLikesCount +
                "} " + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super.writeToParcel must come first, because OwnerData(Parcel) calls super(in) before
        // reading the two ints.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.followersCount);
        dest.writeInt(this.newLikesCount);
    }

    protected OwnerData(Parcel in) {
        super(in);
        this.followersCount = in.readInt();
        this.newLikesCount = in.readInt();
    }

    /**
     * Rebuilds through OwnerData(Parcel), which reads the UserData part before the two counts.
     */
    public static final Creator<OwnerData> CREATOR = new Creator<OwnerData>() {
        @Override
        public OwnerData createFromParcel(Parcel source) {
            return new OwnerData(source);
        }

        @Override
        public OwnerData[] newArray(int size) {
            return new OwnerData[size];
        }
    };

    /**
     * Nests the parent JSON rather than merging keys, e.g. {userData: {...}, followersCount: 12,
     * newLikesCount: 3}, the shape parseFromJSON expects.
     */
    @Override
    public JSONObject toJSON() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userData", super.toJSON());
        jsonObject.put("followersCount", followersCount);
        jsonObject.put("newLikesCount", newLikesCount);
        return jsonObject;
    }

    public static OwnerData parseFromJSON(JSONObject jsonObject) {
        // Throws ClassCastException if "userData" holds anything other than a JSONObject.
        UserData userData = UserData.parseFromJSON((JSONObject) jsonObject.get("userData"));
        // Both counts must be present as Integers. A missing key makes unboxing throw
        // NullPointerException, and another number type makes the cast throw ClassCastException.
        int followersCount = (int) jsonObject.get("followersCount");
        int newLikesCount = (int) jsonObject.get("newLikesCount");
        return new OwnerData(userData, followersCount, newLikesCount);
    }
}
