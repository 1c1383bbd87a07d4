/*
 * Identifies a backend session by identifier, user id and a fake flag, and moves it between JSON
 * maps, Java serialization and Android parcels. fromMap and toMap use the same three keys, and the
 * parcel constructor reads the fields in the order writeToParcel writes them.
 */
package com.lanmelor.asklikesdk.backend.workers.login.confirmLogin;

import android.os.Parcel;
import android.os.Parcelable;

import net.minidev.json.JSONObject;

import java.io.Serializable;

public class SessionData implements Parcelable, Serializable {

    private String sessionIdentifier;

    private int userId;

    private boolean isFake;

    public SessionData() {
    }

    public SessionData(String sessionIdentifier, int userId, boolean isFake) {
        this.sessionIdentifier = sessionIdentifier;
        this.userId = userId;
        this.isFake = isFake;
    }

    public String getSessionIdentifier() {
        return sessionIdentifier;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isFake() {
        return isFake;
    }

    @Override
    public String toString() {
        return "SessionData{" +
                "sessionIdentifier='" + sessionIdentifier + '\'' +
                ", userId=" + userId +
                ", isFake=" + isFake +
                '}';
    }

    public static SessionData fromMap(JSONObject map) {
        String sessionIdentifier = (String) map.get("sessionIdentifier");
        // The casts need a String, an Integer and a Boolean. A missing userId or isFake comes back
        // null, and unboxing it throws NullPointerException.
        int userId = (int) map.get("userId");
        boolean isFake = (boolean) map.get("isFake");
        return new SessionData(sessionIdentifier, userId, isFake);
    }

    public JSONObject toMap() {
        JSONObject map = new JSONObject();
        map.put("sessionIdentifier", sessionIdentifier);
        map.put("userId", userId);
        map.put("isFake", isFake);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sessionIdentifier);
        dest.writeInt(this.userId);
        // The flag is stored as one byte, 1 for true and 0 for false, and any nonzero byte is read
        // back as true.
        dest.writeByte(this.isFake ? (byte) 1 : (byte) 0);
    }

    /**
     * Must read in the same order writeToParcel writes: string, then int, then byte.
     */
    protected SessionData(Parcel in) {
        this.sessionIdentifier = in.readString();
        this.userId = in.readInt();
        this.isFake = in.readByte() != 0;
    }

    public static final Creator<SessionData> CREATOR = new SessionDataCreator();
}
