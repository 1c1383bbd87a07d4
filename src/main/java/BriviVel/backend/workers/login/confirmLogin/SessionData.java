/*
 * Holds a session key, the user id and a flag marking the session as fake. fromMap reads all three
 * from server JSON, while toMap sends back only the key and id. The Parcel methods carry all three
 * fields in the order key, id, flag.
 */
package BriviVel.backend.workers.login.confirmLogin;

import android.os.Parcel;
import android.os.Parcelable;

import net.minidev.json.JSONObject;

import java.io.Serializable;

/**
 * Данные о сессии.
 */
@SuppressWarnings("WeakerAccess")
public class SessionData implements Parcelable, Serializable {
    /**
     * Ключ сессии.
     */
    private String sessionIdentifier;
    /**
     * Numeric user id, read from the server as an int.
     */
    private int userId;
    /**
     * Kept in parcels but left out of toMap.
     */
    private boolean isFake;

    public SessionData() {
    }

    public SessionData(String sessionIdentifier, int userId, boolean isFake) {
        this.sessionIdentifier = sessionIdentifier;
        this.userId = userId;
        this.isFake = isFake;
    }

    public String getSessionIdentifier() {
        return this.sessionIdentifier;
    }

    public int getUserId() {
        return this.userId;
    }

    public boolean isFake() {
        return this.isFake;
    }

    @Override
    public String toString() {
        return "SessionData{" +
                "sessionIdentifier='" + sessionIdentifier + '\'' +
                ", userId=" + userId +
                ", isFake=" + isFake +
                '}';
    }

    /**
     * Метод, который создаёт объект SessionData из данных сервера.
     * @param data То, что получено с сервера
     * @return Новый объект SessionData
     */
    public static SessionData fromMap(JSONObject data) {
        String sessionIdentifier = (String) data.get("sessionIdentifier");
        // Casting Object to int unboxes an Integer, so an id of 42 stored as Integer works. If the
        // parser stored the value as a Long, this throws ClassCastException, and a missing key
        // throws NullPointerException.
        int userId = (int) data.get("userId");
        // Unboxing needs a Boolean present under isFake. Because of this, a map produced by toMap,
        // which lacks the flag, cannot be passed back to fromMap.
        boolean tmpIsFake = (boolean) data.get("isFake");
        return new SessionData(sessionIdentifier, userId, tmpIsFake);
    }

    /**
     * Сбор данных в формате {@link JSONObject } (без isFake)
     */
    public JSONObject toMap() {
        JSONObject data = new JSONObject();

        data.put("sessionIdentifier", this.sessionIdentifier);
        data.put("userId", this.userId);

        return data;
    }

    // >>>>>>> PARCELABLE SECTION <<<<<<<
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sessionIdentifier);
        dest.writeInt(this.userId);
        // The flag is written as one byte, 1 for true, and any nonzero byte reads back as true.
        dest.writeByte(this.isFake ? (byte) 1 : (byte) 0);
    }

    protected SessionData(Parcel in) {
        this.sessionIdentifier = in.readString();
        this.userId = in.readInt();
        this.isFake = in.readByte() != 0;
    }

    public static final Creator<SessionData> CREATOR = new SessionDataCreator();
}
