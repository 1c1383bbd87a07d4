/*
 * Parcelable.Creator that Android uses to rebuild DailyBonusState: createFromParcel delegates to
 * createState, which calls the protected Parcel constructor, and newArray delegates to
 * createStateArray, which returns an array of nulls.
 */
package com.lanmelor.asklikesdk.backend.workers.common.bonus.data;

import android.os.Parcel;
import android.os.Parcelable;

final class DailyBonusStateCreator implements Parcelable.Creator<DailyBonusState> {

    @Override
    public DailyBonusState createFromParcel(Parcel source) {
        return createState(source);
    }

    @Override
    public DailyBonusState[] newArray(int size) {
        return createStateArray(size);
    }

    public DailyBonusState createState(Parcel source) {
        return new DailyBonusState(source);
    }

    public DailyBonusState[] createStateArray(int size) {
        return new DailyBonusState[size];
    }
}
