/*
 * Three int counters handled in one fixed order, likes, answers, gifts, by the constructor, the
 * Parcel writer and the Parcel constructor alike. The Parcel form and the JSON form are
 * independent of each other. writeToParcel and CountersData(Parcel) must stay in step, and so must
 * toJSON and parseFromJSON with their key names.
 */
package com.lanmelor.asklikesdk.ask.data;

import android.os.Parcel;
import android.os.Parcelable;

import net.minidev.json.JSONObject;

import java.io.Serializable;

/**
 * Like, answer and gift counts, which can be passed through a Parcel, Java serialization or the
 * JSON form of JSONObject.
 */
public class CountersData implements Parcelable, Serializable {
    private int likes;
    private int answers;
    private int gifts;

    public CountersData(int likes, int answers, int gifts) {
        this.likes = likes;
        this.answers = answers;
        this.gifts = gifts;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getGifts() {
        return gifts;
    }

    public void setGifts(int gifts) {
        this.gifts = gifts;
    }

    public int getAnswers() {
        return answers;
    }

    public void setAnswers(int answers) {
        this.answers = answers;
    }

    @Override
    public String toString() {
        return "CountersData{" +
                "likes=" + likes +
                ", answers=" + answers +
                ", gifts=" + gifts +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: CountersData(Parcel) reads the ints back in exactly this order, so adding
        // or reordering a field needs the same change in both places.
        dest.writeInt(this.likes);
        dest.writeInt(this.answers);
        dest.writeInt(this.gifts);
    }

    protected CountersData(Parcel in) {
        this.likes = in.readInt();
        this.answers = in.readInt();
        this.gifts = in.readInt();
    }

    /**
     * Android rebuilds instances from a Parcel through this CREATOR; newArray returns a typed
     * array of the requested size filled with nulls.
     */
    public static final Creator<CountersData> CREATOR = new Creator<CountersData>() {
        @Override
        public CountersData createFromParcel(Parcel source) {
            return new CountersData(source);
        }

        @Override
        public CountersData[] newArray(int size) {
            return new CountersData[size];
        }
    };

    /**
     * Key names here must match the ones parseFromJSON reads.
     */
    public JSONObject toJSON() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("likes", likes);
        jsonObject.put("answers", answers);
        jsonObject.put("gifts", gifts);
        return jsonObject;
    }

    /**
     * Each key must hold a non-null Integer. A missing key gives null, and unboxing then throws
     * NullPointerException; a Long or other Number value throws ClassCastException. For example,
     * {likes: 5, answers: 2, gifts: 0} yields CountersData(5, 2, 0).
     */
    public static CountersData parseFromJSON(JSONObject jsonObject) {
        int likes = (int) jsonObject.get("likes");
        int answers = (int) jsonObject.get("answers");
        int gifts = (int) jsonObject.get("gifts");
        return new CountersData(likes, answers, gifts);
    }
}
