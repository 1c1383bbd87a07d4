/*
 * Collects the client's profile, device and counter details, filled in through setters and then
 * sent to the server as a JSON object by toMap or carried between components as a Parcel.
 * writeToParcel and the Parcel constructor must handle the thirteen fields in the same order:
 * counters, followers count, then the strings and flag exactly as listed in the class.
 * socialNetworkAccount and os start with defaults that toMap sends unless they are replaced.
 */
package BriviVel.backend.workers.common.data;

import BriviVel.ask.data.CountersData;

import android.os.Parcel;
import android.os.Parcelable;

import net.minidev.json.JSONObject;

import java.io.Serializable;

/**
 * Клаccc, хранящий информацию о пользователе
 */
@SuppressWarnings("WeakerAccess")
public class UserStats implements Parcelable, Serializable {
    /**
     * Must be set before toMap, which calls its toMap directly.
     */
    private CountersData countersData;
    /**
     * Sent as 0 by toMap unless a Parcel supplied another value.
     */
    private int followersCount;
    private String authenticationWay;
    /**
     * Аккаунт соцсети пользователя. По умолчанию NONE.
     */
    private String socialNetworkAccount = "NONE";
    /**
     * Версия приложения, в котором находится пользователь
     */
    private String appVersion;
    /**
     * {@code true}, если это реальный телефон пользователя, {@code false} - если эмулятор или виртуальная машина
     */
    private boolean isRealDevice;
    /**
     * Уникальный id устройства
     */
    private String deviceId;
    /**
     * Ссылка на изображение профиля
     */
    private String avatarURL;
    /**
     * Язык, на котором находится клиентское приложение
     */
    private String language;
    /**
     * Страна, в которой находится клиентское приложение
     */
    private String country;
    /**
     * Отображаемое имя
     */
    private String name;
    /**
     * Тип клиента
     */
    private String clientType;
    /**
     * Операционная система клиентского приложения
     */
    private String os = "a";

    /**
     * Без параметров. Поля заполняются сеттерами; countersData нужно задать до вызова {@link #toMap()}.
     */
    public UserStats() {
    }

    /**
     * Field initializers run first, then every field is overwritten from the parcel, so a null
     * written for socialNetworkAccount or os comes back as null rather than the default.
     */
    protected UserStats(Parcel in) {

        // CountersData's class loader is passed so the nested Parcelable can be rebuilt. This read
        // comes first because writeToParcel writes the counters first.
        this.countersData = in.readParcelable(CountersData.class
                .getClassLoader());
        this.followersCount = in.readInt();
        this.authenticationWay = in.readString();
        this.socialNetworkAccount = in.readString();
        this.appVersion = in.readString();
        // Any nonzero byte means a real device, matching the 1 or 0 written by writeToParcel.
        this.isRealDevice = in.readByte() != 0;
        this.deviceId = in.readString();
        this.avatarURL = in.readString();
        this.language = in.readString();
        this.country = in.readString();
        this.name = in.readString();
        this.clientType = in.readString();
        this.os = in.readString();
    }

    public void setCountersData(CountersData countersData) {
        this.countersData = countersData;
    }

    public void setAuthenticationWay(String authenticationWay) {
        this.authenticationWay = authenticationWay;
    }

    public void setSocialNetworkAccount(String socialNetworkAccount) {
        // Passing null replaces the "NONE" default, and toMap then puts null under this key.
        this.socialNetworkAccount = socialNetworkAccount;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setRealDevice(boolean realDevice) {
        isRealDevice = realDevice;
    }

    public void setAvatarURL(String avatarURL) {
        this.avatarURL = avatarURL;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setClientType(String clientType) {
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

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Сбор данных в формате {@link JSONObject }
     */
    public JSONObject toMap() {
        JSONObject data = new JSONObject();
        // The counters are nested as their own JSON object, and this line throws
        // NullPointerException if setCountersData was never called.
        data.put("countersData", this.countersData.toMap());
        data.put("followersCount", this.followersCount);
        data.put("authenticationWay", this.authenticationWay);
        data.put("socialNetworkAccount", this.socialNetworkAccount);
        data.put("appVersion", this.appVersion);
        // The flag goes into the map as a Boolean, not as the byte used in the Parcel.
        data.put("isRealDevice", this.isRealDevice);
        data.put("deviceId", this.deviceId);
        data.put("avatarURL", this.avatarURL);
        data.put("language", this.language);
        data.put("country", this.country);
        data.put("name", this.name);
        data.put("clientType", this.clientType);
        // Unless a Parcel carried another value, this is the "a" set at declaration.
        data.put("os", this.os);

        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also records the concrete class, so a null countersData is written and
        // read back as null.
        dest.writeParcelable(this.countersData, flags);
        dest.writeInt(this.followersCount);
        dest.writeString(this.authenticationWay);
        dest.writeString(this.socialNetworkAccount);
        dest.writeString(this.appVersion);
        dest.writeByte(this.isRealDevice ? (byte) 1 : (byte) 0);
        dest.writeString(this.deviceId);
        dest.writeString(this.avatarURL);
        dest.writeString(this.language);
        dest.writeString(this.country);
        dest.writeString(this.name);
        dest.writeString(this.clientType);
        // Written last, matching the last read in the Parcel constructor.
        dest.writeString(os);
    }

    public static final Creator<UserStats> CREATOR = new UserStatsCreator();
}
