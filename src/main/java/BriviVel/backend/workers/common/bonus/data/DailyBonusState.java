/*
 * Holds whether the daily bonus can be taken now and how many seconds remain until the next one.
 * fromMap builds it from a server JSON object, and the Parcel methods carry the same two fields
 * between components, boolean first and then the long.
 */
package BriviVel.backend.workers.common.bonus.data;

import android.os.Parcel;
import android.os.Parcelable;

import net.minidev.json.JSONObject;

import java.io.Serializable;

/**
 * Данные о ежедневном бонусе.
 */
@SuppressWarnings("WeakerAccess")
public class DailyBonusState implements Parcelable, Serializable {
    /**
     * Может ли пользователь получить бонус сейчас
     */
    private boolean canGetDailyBonus;

    /**
     * Количество секунд до следующего ежедневного бонуса.
     */
    private long remainsSecondsToNext;

    public DailyBonusState(boolean canGetDailyBonus, long remainsSecondsToNext) {
        this.canGetDailyBonus = canGetDailyBonus;
        this.remainsSecondsToNext = remainsSecondsToNext;
    }

    public boolean getCanGetDailyBonus() {
        return this.canGetDailyBonus;
    }

    public long getRemainsSecondsToNext() {
        return this.remainsSecondsToNext;
    }

    @Override
    public String toString() {
        return "DailyBonusState{" +
                "canGetDailyBonus=" + canGetDailyBonus +
                ", remainsSecondsToNext=" + remainsSecondsToNext +
                '}';
    }

    /**
     * Метод, который помогает создать экземпляр данного класса, получив
     * дынне от сервера в виде {@link JSONObject }
     *
     * @param data Данные сервера
     * @return {@link DailyBonusState}
     */
    public static DailyBonusState fromMap(JSONObject data) {
        // The cast needs a Boolean under this key. A missing key gives null and unboxing throws
        // NullPointerException, while any other type throws ClassCastException.
        boolean canGetDailyBonus = (boolean) data.get("canGetDailyBonus");
        // Going through toString and parseLong accepts whichever numeric type the parser produced,
        // or a numeric string, so an Integer 3600 becomes 3600L. A decimal such as 12.5 throws
        // NumberFormatException.
        long remainsSecondsToNext = Long.parseLong(data.get("remainsSecondsToNext")
                .toString());
        return new DailyBonusState(canGetDailyBonus, remainsSecondsToNext);
    }

    // >>>>>>> PARCELABLE SECTION <<<<<<<
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is written as one byte, 1 for true. The reader treats any nonzero byte as
        // true.
        dest.writeByte(this.canGetDailyBonus ? (byte) 1 : (byte) 0);
        dest.writeLong(this.remainsSecondsToNext);
    }

    protected DailyBonusState(Parcel in) {
        this.canGetDailyBonus = in.readByte() != 0;
        this.remainsSecondsToNext = in.readLong();
    }

    public static final Creator<DailyBonusState> CREATOR = new DailyBonusStateCreator();
}
