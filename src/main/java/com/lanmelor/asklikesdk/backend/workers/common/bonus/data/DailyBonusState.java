/*
 * Holds whether the daily bonus is claimable and the seconds until the next claim. fromMap builds
 * it from a backend JSON map, and it moves between Android components as a Parcelable;
 * writeToParcel and the protected Parcel constructor must handle the same fields in the same
 * order.
 */
package com.lanmelor.asklikesdk.backend.workers.common.bonus.data;

import android.os.Parcel;
import android.os.Parcelable;

import net.minidev.json.JSONObject;

import java.io.Serializable;

public class DailyBonusState implements Parcelable, Serializable {

    public static final Parcelable.Creator<DailyBonusState> CREATOR = new DailyBonusStateCreator();

    /** whether the daily bonus can be claimed now */
    private boolean canGetDailyBonus;
    /** remains seconds to next claim*/
    private long remainsSecondsToNext;

    public DailyBonusState(boolean canGetDailyBonus, long remainsSecondsToNext) {
        this.canGetDailyBonus = canGetDailyBonus;
        this.remainsSecondsToNext = remainsSecondsToNext;
    }

    public boolean getCanGetDailyBonus() {
        return canGetDailyBonus;
    }

    public long getRemainsSecondsToNext() {
        return remainsSecondsToNext;
    }

    @Override
    public String toString() {
        return "DailyBonusState{" +
                "canGetDailyBonus=" + canGetDailyBonus +
                ", remainsSecondsToNext=" + remainsSecondsToNext +
                '}';
    }

    public static DailyBonusState fromMap(JSONObject responseJson) {
        // The unboxing cast needs a JSON boolean: a missing key throws NullPointerException and a
        // string throws ClassCastException.
        boolean canGet = (Boolean) responseJson.get("canGetDailyBonus");
        // Parsing through toString accepts any integer type or numeric string, so an Integer 3600
        // becomes 3600L.
        long remainSeconds = Long.parseLong(responseJson.get("remainsSecondsToNext").toString());
        return new DailyBonusState(canGet, remainSeconds);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is stored as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.canGetDailyBonus ? (byte) 1 : (byte) 0);
        dest.writeLong(this.remainsSecondsToNext);
    }

    protected DailyBonusState(Parcel in) {
        this.canGetDailyBonus = in.readByte() != 0;
        this.remainsSecondsToNext = in.readLong();
    }
}
