/*
 * Turns a server type and a version number into a backend address string: getUrl picks a
 * Base64-encoded base for the type, decodes it and appends a fixed segment and the version. The
 * type and version are the only state, and they travel between Android components through the
 * Parcel methods, which write the type as its ordinal and then the version. Reading must follow
 * the same order.
 */
package BriviVel.backend.utils.method_executor.url;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.io.Serializable;

/**
 * Класс, в котором хранится ссылка на сервер бэкенда.
 */
@SuppressWarnings("WeakerAccess")
public class BackendURL implements Parcelable, Serializable {
    private BackendServerType backendServerType;
    private int version;

    public BackendURL(BackendServerType backendServerType, int version) {
        this.backendServerType = backendServerType;
        this.version = version;
    }

    /**
     * Полученная на основе текущей версии и <code>BackendServerType</code> ссылка сервера
     *
     * @return Ссылка сервера
     */
    public String getUrl() {
        // A null type makes this enum switch throw NullPointerException before default is reached.
        // The default branch only catches an enum constant not listed here.
        switch (backendServerType) {
            case RELEASE:
                return buildUrl("aHR0cDovL2Fza2xpa2VwbHVzLmNvbS8=", version);
            case TEST:
                return buildUrl("aHR0cDovL25ld3Rlc3Rhc2tsaWtlLmplbGFzdGljLnJlZ3J1aG9zdGluZy5ydS8=", version);
            case RELEASE_LITE:
                return buildUrl("aHR0cDovL2Fza2xpa2VsaXRlYmFja2VuZC5qZWxhc3RpYy5yZWdydWhvc3RpbmcucnUv", version);
            case TEST_LITE:
                // TEST_LITE decodes the same encoded base as TEST, so both give the same address
                // for a given version.
                return buildUrl("aHR0cDovL25ld3Rlc3Rhc2tsaWtlLmplbGFzdGljLnJlZ3J1aG9zdGluZy5ydS8=", version);
            default:
                throw new IllegalStateException("Invalid backend server type: " + backendServerType);
        }
    }

    /**
     * Метод, который проставляет ссылке версию
     *
     * @param crypted URL в кодировке Base64
     * @param version Версия бэка
     */
    private static String buildUrl(String crypted, int version) {
        // The base is decoded with URL_SAFE flags and formatted as base + "asklike" + version, so
        // version 3 yields the decoded base followed by "asklike3".
        return String.format("%sasklike%s", new String(Base64.decode(crypted, Base64.URL_SAFE)), version);
    }

    @Override
    public String toString() {
        return "BackendURL{" +
                "backendServerType=" + backendServerType +
                ", version=" + version +
                '}';
    }


    // >>>>>>> PARCELABLE SECTION <<<<<<<

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null type is written as -1 so the Parcel constructor can restore null. Otherwise the
        // ordinal is written, so reordering the enum constants changes what parcels already
        // written decode to.
        dest.writeInt(this.backendServerType == null ? -1 : this.backendServerType.ordinal());
        dest.writeInt(this.version);
    }

    protected BackendURL(Parcel in) {
        int tmpBackendServerType = in.readInt();
        // The ordinal indexes values() directly, so an unknown value other than -1 throws
        // ArrayIndexOutOfBoundsException.
        this.backendServerType = tmpBackendServerType == -1 ? null : BackendServerType.values()[tmpBackendServerType];
        this.version = in.readInt();
    }

    public static final Creator<BackendURL> CREATOR = new BackendURLCreator();

}
