package BriviVel.backend.workers.common.data;

import android.os.Parcel;
import android.os.Parcelable;

import net.minidev.json.JSONObject;

import java.io.Serializable;

/**
 * Данные об ежедневном совете
 */
@SuppressWarnings("WeakerAccess")
public class DailyTip implements Parcelable, Serializable {
    /**
     * Id совета
     */
    private int id;
    /**
     * Текст самого совета
     */
    private String text;

    /**
     * Leaves id at 0 and text at null.
     */
    public DailyTip() {
    }

    public DailyTip(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

    @Override
    public String toString() {
        return "DailyTip{" +
                "id=" + id +
                ", text='" + text + '\'' +
                '}';
    }

    /**
     * Метод, который помогает создать экземпляр данного класса, получив
     * дынне от сервера в виде {@link JSONObject }
     *
     * @param data Данные сервера
     * @return {@link DailyTip}
     */
    public static DailyTip fromMap(JSONObject data) {
        // The value must be an Integer. A Long or Double throws ClassCastException, and a missing
        // key throws NullPointerException.
        int id = (int) data.get("id");
        // A missing key gives a null text rather than an exception.
        String text = (String) data.get("text");
        return new DailyTip(id, text);
    }

    // >>>>>>> PARCELABLE SECTION <<<<<<<
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.text);
    }

    /**
     * Reads fields in the order writeToParcel writes them.
     */
    protected DailyTip(Parcel in) {
        this.id = in.readInt();
        this.text = in.readString();
    }

    public static final Creator<DailyTip> CREATOR = new DailyTipCreator();
}
