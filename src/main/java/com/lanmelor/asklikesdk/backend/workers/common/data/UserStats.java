/*
 * Collects a user's profile and device details through setters. toJson then sends them to the
 * backend as JSON, or they travel between Android components as a Parcelable through
 * UserStatsCreator. socialNetworkAccount starts as NONE and os starts as a, so both show up in the
 * output even when never set. writeToParcel and the parcel constructor must handle the fields in
 * the same order, because a Parcel holds its values only by position.
 */
package com.lanmelor.asklikesdk.backend.workers.common.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanmelor.asklikesdk.ask.data.CountersData;

import java.io.Serializable;

import net.minidev.json.JSONObject;

public class UserStats implements Parcelable, Serializable {
    private CountersData countersData;
    private int followersCount;
    private String authenticationWay;
    /**
     * Default used when no account is set; the parcel constructor replaces it with whatever was
     * written, including null.
     */
    private String socialNetworkAccount = "NONE";
    private String appVersion;
    private boolean isRealDevice;
    private String deviceId;
    private String avatarURL;
    private String language;
    private String country;
    private String name;
    private String clientType;
    /**
     * No setter exists for this field; it keeps the default unless a parcel restores a different
     * value.
     */
    private String os = "a";

    public UserStats() {
    }

    public void setCountersData(final CountersData countersData) {
        this.countersData = countersData;
    }

    public void setAuthenticationWay(final String authenticationWay) {
        this.authenticationWay = authenticationWay;
    }

    public void setSocialNetworkAccount(final String socialNetworkAccount) {
        this.socialNetworkAccount = socialNetworkAccount;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(final String appVersion) {
        this.appVersion = appVersion;
    }

    public void setRealDevice(final boolean realDevice) {
        isRealDevice = realDevice;
    }

    public void setAvatarURL(final String avatarURL) {
        this.avatarURL = avatarURL;
    }

    public void setLanguage(final String language) {
        this.language = language;
    }

    public void setCountry(final String country) {
        this.country = country;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setClientType(final String clientType) {
        this.clientType = clientType;
    }

    @Override
    public String toString() {
        return "UserStats{" +
                "countersData=" + countersData +
                ", followersCount=" + followersCount +
                ", authenticationWay='" + authenticationWay + '\'' +
                ", socialNetworkAccount='" + socialNetworkAccount + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", isRealDevice=" + isRealDevice +
                ", deviceId='" + deviceId + '\'' +
                ", avatarURL='" + avatarURL + '\'' +
                ", language='" + language + '\'' +
                ", country='" + country + '\'' +
                ", name='" + name + '\'' +
                ", clientType='" + clientType + '\'' +
                ", os='" + os + '\'' +
                '}';
    }

    public void setDeviceId(final String deviceId) {
        this.deviceId = deviceId;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        // countersData must be set before calling toJson, because its toJSON is called here and a
        // null value throws NullPointerException.
        jsonObject.put("countersData", countersData.toJSON());
        jsonObject.put("followersCount", followersCount);
        jsonObject.put("authenticationWay", authenticationWay);
        jsonObject.put("socialNetworkAccount", socialNetworkAccount);
        jsonObject.put("appVersion", appVersion);
        // Sent as a JSON boolean, whereas the parcel stores it as a byte.
        jsonObject.put("isRealDevice", isRealDevice);
        jsonObject.put("deviceId", deviceId);
        jsonObject.put("avatarURL", avatarURL);
        jsonObject.put("language", language);
        jsonObject.put("country", country);
        jsonObject.put("name", name);
        jsonObject.put("clientType", clientType);
        jsonObject.put("os", os);

        return jsonObject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The fields are written in the exact order the parcel constructor reads them. A new field
        // has to go at the same position in both places, or every later field is read into the
        // wrong slot.
        dest.writeParcelable(countersData, flags);
        dest.writeInt(followersCount);
        dest.writeString(authenticationWay);
        dest.writeString(socialNetworkAccount);
        dest.writeString(appVersion);
        // A boolean is stored as one byte: 1 for true and 0 for false.
        dest.writeByte(isRealDevice ? (byte) 1 : (byte) 0);
        dest.writeString(deviceId);
        dest.writeString(avatarURL);
        dest.writeString(language);
        dest.writeString(country);
        dest.writeString(name);
        dest.writeString(clientType);
        dest.writeString(os);
    }

    protected UserStats(final Parcel parcel) {
        // The class loader of CountersData is passed so that its creator can be found when the
        // parcel is read.
        countersData = parcel.readParcelable(CountersData.class.getClassLoader());
        followersCount = parcel.readInt();
        authenticationWay = parcel.readString();
        socialNetworkAccount = parcel.readString();
        appVersion = parcel.readString();
        // Any nonzero byte reads back as true.
        isRealDevice = parcel.readByte() != 0;
        deviceId = parcel.readString();
        avatarURL = parcel.readString();
        language = parcel.readString();
        country = parcel.readString();
        name = parcel.readString();
        clientType = parcel.readString();
        // This replaces the field's default a with the value that was written, so it is null if os
        // was null when the parcel was written.
        os = parcel.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild UserStats instances from a
     * parcel.
     */
    public static final Parcelable.Creator<UserStats> CREATOR = new UserStatsCreator();

}
