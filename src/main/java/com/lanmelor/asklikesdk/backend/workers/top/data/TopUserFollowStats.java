/*
 * Counts the followers a top user has gained, overall and in the current session. The counts are
 * read from a backend JSON map and carried through a Parcel or Java serialization; only the
 * per-session count has a getter.
 */
package com.lanmelor.asklikesdk.backend.workers.top.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import net.minidev.json.JSONObject;

public class TopUserFollowStats implements Parcelable, Serializable {

    private int totalGotFollowers;

    private int gotFollowersForCurrentSession;

    /**
     * Both counts start at 0 with this constructor.
     */
    public TopUserFollowStats() {
    }

    public TopUserFollowStats(
            int totalGotFollowers,
            int gotFollowersForCurrentSession) {
        this.totalGotFollowers = totalGotFollowers;
        this.gotFollowersForCurrentSession = gotFollowersForCurrentSession;
    }

    public int getGotFollowersForCurrentSession() {
        return gotFollowersForCurrentSession;
    }

    @Override
    public String toString() {
        // The printed label is "FollowStats", not the class name.
        return "FollowStats{" +
                "totalGotFollowers=" + totalGotFollowers +
                ", gotFollowersForCurrentSession=" + gotFollowersForCurrentSession +
                '}';
    }

    public static TopUserFollowStats fromMap(JSONObject map) {
        // Both keys must hold Integer values; a missing key unboxes null and throws
        // NullPointerException.
        int totalGotFollowers = (int) map.get("totalGotFollowers");
        int gotFollowersForCurrentSession = (int) map.get("gotFollowersForCurrentSession");
        return new TopUserFollowStats(
                totalGotFollowers,
                gotFollowersForCurrentSession);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The total is written first and the session count second, matching the read order in the
        // Parcel constructor.
        dest.writeInt(this.totalGotFollowers);
        dest.writeInt(this.gotFollowersForCurrentSession);
    }

    protected TopUserFollowStats(Parcel in) {
        this.totalGotFollowers = in.readInt();
        this.gotFollowersForCurrentSession = in.readInt();
    }

    public static final Parcelable.Creator<TopUserFollowStats> CREATOR = new TopUserFollowStatsCreator();
}
