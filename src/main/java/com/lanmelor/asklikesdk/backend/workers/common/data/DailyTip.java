/*
 * A tip with an id and text. fromMap reads it from JSON, and it travels between Android components
 * as a Parcelable, with DailyTipCreator rebuilding it through the parcel constructor.
 */
package com.lanmelor.asklikesdk.backend.workers.common.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import net.minidev.json.JSONObject;

public class DailyTip implements Parcelable, Serializable {
    private int id;
    private String text;

    public DailyTip() {
    }

    public DailyTip(final int id, final String text) {
        this.id = id;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return "DailyTip{" +
                "id=" + id +
                ", text='" + text + '\'' +
                '}';
    }

    public static DailyTip fromMap(final JSONObject jsonObject) {
        // The id must arrive as an Integer, while text may be absent and then stays null.
        int id = ((Integer) jsonObject.get("id")).intValue();
        String text = (String) jsonObject.get("text");

        return new DailyTip(id, text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The write order must match the read order in the parcel constructor: first id, then
        // text.
        dest.writeInt(id);
        dest.writeString(text);
    }

    protected DailyTip(final Parcel parcel) {
        id = parcel.readInt();
        text = parcel.readString();
    }

    public static final Creator<DailyTip> CREATOR = new DailyTipCreator();

}
