/*
 * Parcelable creator for UserStats: it rebuilds each instance through the protected parcel
 * constructor, and newArray returns an array of nulls.
 */
package com.lanmelor.asklikesdk.backend.workers.common.data;

import android.os.Parcel;
import android.os.Parcelable;

final class UserStatsCreator implements Parcelable.Creator<UserStats> {

    @Override
    public UserStats createFromParcel(final Parcel parcel) {
        return new UserStats(parcel);
    }

    @Override
    public UserStats[] newArray(final int size) {
        return new UserStats[size];
    }

}
