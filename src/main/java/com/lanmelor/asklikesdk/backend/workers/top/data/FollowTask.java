/*
 * Describes one follow task: the target user's id and short link plus a follow flag. It is built
 * from a backend JSON map or rebuilt from a Parcel, and it is sent by FollowTaskWorker, which
 * forwards only the user id.
 */
package com.lanmelor.asklikesdk.backend.workers.top.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import net.minidev.json.JSONObject;

public class FollowTask implements Parcelable, Serializable{

    private boolean shouldFollow;
    private int userId;
    private String userShortLink;

    public FollowTask(
            boolean shouldFollow,
            int userId,
            String userShortLink) {
        this.shouldFollow = shouldFollow;
        this.userId = userId;
        this.userShortLink = userShortLink;
    }

    public boolean isShouldFollow() {
        return shouldFollow;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserShortLink() {
        return userShortLink;
    }

    public static FollowTask fromMap(JSONObject map) {
        // Each cast needs the key present with the matching boxed type: a missing boolean or int
        // key unboxes null and throws NullPointerException, and a wrong type throws
        // ClassCastException.
        boolean shouldFollow = (boolean) map.get("shouldFollow");
        int userId = (int) map.get("userId");
        String userShortLink = (String) map.get("userShortLink");
        return new FollowTask(shouldFollow, userId, userShortLink);
    }

    @Override
    public String toString() {
        return "FollowTask{" +
                "shouldFollow=" + shouldFollow +
                ", userId=" + userId +
                ", userShortLink='" + userShortLink + '\'' +
                '}';

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is written as a byte, 1 for true and 0 for false; the constructor below treats
        // any non-zero byte as true and reads the fields in this order.
        dest.writeByte(this.shouldFollow ? (byte) 1 : (byte) 0);
        dest.writeInt(this.userId);
        dest.writeString(this.userShortLink);
    }

    protected FollowTask(Parcel in) {
        this.shouldFollow = in.readByte() != 0;
        this.userId = in.readInt();
        this.userShortLink = in.readString();
    }

    public static final Parcelable.Creator<FollowTask> CREATOR = new FollowTaskCreator();
}
