/*
 * Holds a user's top settings: a name, the points for following and the penalty for unfollowing.
 * The same data moves three ways: through a JSON object with toMap and fromMap, through Android
 * Parcels with writeToParcel, the Parcel constructor and CREATOR, and through Java serialization.
 * toMap and fromMap use the same three keys, so a toMap result read back by fromMap gives the same
 * values.
 */
package com.lanmelor.asklikesdk.backend.workers.top.data;

import android.os.Parcel;
import android.os.Parcelable;

import net.minidev.json.JSONObject;

import java.io.Serializable;

public class TopUserSettings implements Parcelable, Serializable {

    private String name;
    private int pointsForFollow;
    private int penaltiesForUnfollow;

    /**
     * Sets only the name; pointsForFollow and penaltiesForUnfollow keep the int default of 0.
     */
    public TopUserSettings(String name) {
        this.name = name;
    }

    public TopUserSettings(String name, int pointsForFollow, int penaltiesForUnfollow) {
        this.name = name;
        this.pointsForFollow = pointsForFollow;
        this.penaltiesForUnfollow = penaltiesForUnfollow;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPointsForFollow() {
        return pointsForFollow;
    }

    /**
     * Returns penaltiesForUnfollow, although the getter's name differs from both the field and the
     * JSON key.
     */
    public int getLikePenalty() {
        return penaltiesForUnfollow;
    }

    @Override
    public String toString() {
        return "TopUserSettings{" +
                "name='" + name + '\'' +
                ", pointsForFollow=" + pointsForFollow +
                ", penaltiesForUnfollow=" + penaltiesForUnfollow +
                '}';
    }

    public JSONObject toMap() {
        JSONObject result = new JSONObject();
        result.put("name", name);
        result.put("pointsForFollow", pointsForFollow);
        result.put("penaltiesForUnfollow", penaltiesForUnfollow);
        return result;
    }

    public static TopUserSettings fromMap(JSONObject jsonObject) {
        String name = (String)jsonObject.get("name");
        int pointsForFollow = (int)jsonObject.get("pointsForFollow");
        int penaltiesForUnfollow = (int)jsonObject.get("penaltiesForUnfollow");
        return new TopUserSettings(name, pointsForFollow, penaltiesForUnfollow);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is name, pointsForFollow, penaltiesForUnfollow, and it must match the
        // read order in the Parcel constructor, or values land in the wrong fields.
        dest.writeString(this.name);
        dest.writeInt(this.pointsForFollow);
        dest.writeInt(this.penaltiesForUnfollow);
    }

    protected TopUserSettings(Parcel in) {
        this.name = in.readString();
        this.pointsForFollow = in.readInt();
        this.penaltiesForUnfollow = in.readInt();
    }

    public static final Creator<TopUserSettings> CREATOR = new TopUserSettingsCreator();
}
