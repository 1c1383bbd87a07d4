/*
 * Parcelable creator for TopUserFollowStats: createFromParcel delegates to that class's Parcel
 * constructor, and newArray returns a typed array. The typed helper methods return the concrete
 * class, while the overrides return Object.
 */
package com.lanmelor.asklikesdk.backend.workers.top.data;

import android.os.Parcel;
import android.os.Parcelable;

final class TopUserFollowStatsCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readTopUserFollowStats(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newTopUserFollowStatsArray(size);
    }

    public TopUserFollowStats readTopUserFollowStats(Parcel parcel) {
        return new TopUserFollowStats(parcel);
    }

    public TopUserFollowStats[] newTopUserFollowStatsArray(int size) {
        return new TopUserFollowStats[size];
    }
}
