/*
 * Parcelable creator for DailyTip: it rebuilds each instance through the protected parcel
 * constructor, and newArray returns an array of nulls.
 */
package com.lanmelor.asklikesdk.backend.workers.common.data;

import android.os.Parcel;
import android.os.Parcelable;

final class DailyTipCreator implements Parcelable.Creator<DailyTip> {

    @Override
    public DailyTip createFromParcel(final Parcel parcel) {
        return new DailyTip(parcel);
    }

    @Override
    public DailyTip[] newArray(final int size) {
        return new DailyTip[size];
    }

}
