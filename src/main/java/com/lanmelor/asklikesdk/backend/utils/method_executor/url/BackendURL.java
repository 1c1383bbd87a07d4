/*
 * Describes a backend endpoint as a server type plus an API version and turns it into a request
 * URL. getUrl picks a base prefix by type, and buildUrl appends "asklike" and the version unless
 * the asklike.backend.domain system property replaces the prefix. The same two values travel
 * through a JSON map (toMap/fromMap) and through an Android Parcel (writeToParcel and the Parcel
 * constructor, reached via CREATOR). Both forms store the type as its enum ordinal, so reordering
 * BackendServerType changes what stored data means.
 */
package com.lanmelor.asklikesdk.backend.utils.method_executor.url;

import android.os.Parcel;
import android.os.Parcelable;

import net.minidev.json.JSONObject;

import java.io.Serializable;

/**
 * Модель для Backend URL
 */
public class BackendURL implements Parcelable, Serializable {

    private BackendServerType backendServerType;

    private int version;

    public BackendURL(BackendServerType backendServerType, int version) {
        this.backendServerType = backendServerType;
        this.version = version;
    }

    /**
     * Возвращает ссылку для запросов, в зависимости от выбранного типа сервера
     */
    public String getUrl() {
        String url;
        // The type must be non-null, because switching on a null enum throws NullPointerException
        // rather than reaching default. Release and lite types share a prefix, so RELEASE and
        // RELEASE_LITE build the same URL, as do TEST and TEST_LITE.
        switch (backendServerType) {
            case RELEASE:
                url = buildUrl("https://api.example/", version);
                break;
            case TEST:
                url = buildUrl("https://api.example/test_", version);
                break;
            case RELEASE_LITE:
                url = buildUrl("https://api.example/", version);
                break;
            case TEST_LITE:
                url = buildUrl("https://api.example/test_", version);
                break;

            default:
                throw new IllegalStateException("Invalid backend server type: " + backendServerType);
        }
        return url;
    }

    private static String buildUrl(String domain, int version) {
        return String.format("%sasklike%s", System.getProperty("asklike.backend.domain", domain), version);
    }

    public JSONObject toMap() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("backendServerType", backendServerType.ordinal());
        jsonObject.put("version", version);
        return jsonObject;
    }

    public static BackendURL fromMap(JSONObject map) {
        // The casts expect Integer values, as toMap stores them. An ordinal outside the enum range
        // throws ArrayIndexOutOfBoundsException.
        int backendServerTypeInt = (int) map.get("backendServerType");
        int version = (int) map.get("version");

        return new BackendURL(BackendServerType.values()[backendServerTypeInt], version);
    }

    @Override
    public String toString() {
        return "BackendURL{" +
                "backendServerType=" + backendServerType +
                ", version=" + version +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // -1 означает отсутствие типа сервера
        dest.writeInt(this.backendServerType == null ? -1 : this.backendServerType.ordinal());
        dest.writeInt(this.version);
    }

    protected BackendURL(Parcel in) {
        // Reads the fields in the same order writeToParcel wrote them, and -1 restores a null
        // type.
        int tmpBackendServerType = in.readInt();
        this.backendServerType = tmpBackendServerType == -1 ? null : BackendServerType.values()[tmpBackendServerType];
        this.version = in.readInt();
    }

    public static final Creator<BackendURL> CREATOR = new BackendURLCreator();
}
