/*
 * Link to an asker's profile plus their name, carried in a Parcel, by Java serialization or as
 * JSON. Both strings may be null. writeString and readString carry null through a Parcel, and
 * toJSON stores null under the key, which parseFromJSON reads back as null.
 */
package com.lanmelor.asklikesdk.ask.data;

import android.os.Parcel;
import android.os.Parcelable;

import net.minidev.json.JSONObject;

import java.io.Serializable;

public class QuestionAskerData implements Parcelable, Serializable {
    private String profileShortLink;
    private String name;

    public QuestionAskerData(String profileShortLink, String name) {
        this.profileShortLink = profileShortLink;
        this.name = name;
    }

    public String getProfileShortLink() {
        return profileShortLink;
    }

    public void setProfileShortLink(String profileShortLink) {
        this.profileShortLink = profileShortLink;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "QuestionAskerData{" +
                "name='" + name + '\'' +
                ", profileShortLink='" + profileShortLink + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes profileShortLink before name, the order QuestionAskerData(Parcel) reads them in.
        // toString and toJSON list name first, but that order does not affect parsing.
        dest.writeString(this.profileShortLink);
        dest.writeString(this.name);
    }

    protected QuestionAskerData(Parcel in) {
        this.profileShortLink = in.readString();
        this.name = in.readString();
    }

    /**
     * readParcelable finds this CREATOR when QuestionData reads its nested asker.
     */
    public static final Parcelable.Creator<QuestionAskerData> CREATOR = new Parcelable.Creator<QuestionAskerData>() {
        @Override
        public QuestionAskerData createFromParcel(Parcel source) {
            return new QuestionAskerData(source);
        }

        @Override
        public QuestionAskerData[] newArray(int size) {
            return new QuestionAskerData[size];
        }
    };

    public JSONObject toJSON() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name", name);
        jsonObject.put("profileShortLink", profileShortLink);
        return jsonObject;
    }

    /**
     * A missing key gives a null field rather than an error, since casting null to String
     * succeeds; a non-string value throws ClassCastException.
     */
    public static QuestionAskerData parseFromJSON(JSONObject jsonObject) {
        String profileShortLink = (String) jsonObject.get("profileShortLink");
        String name = (String) jsonObject.get("name");
        return new QuestionAskerData(profileShortLink, name);
    }
}
