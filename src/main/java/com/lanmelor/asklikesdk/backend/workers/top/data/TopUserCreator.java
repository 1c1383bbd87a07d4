/*
 * Parcelable creator for TopUser: createFromParcel builds a TopUser from the parcel through
 * TopUser's Parcel constructor, and newArray allocates a TopUser array of the given size.
 */
package com.lanmelor.asklikesdk.backend.workers.top.data;

import android.os.Parcel;
import android.os.Parcelable;

final class TopUserCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readTopUser(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newTopUserArray(size);
    }

    public TopUser readTopUser(Parcel parcel) {
        return new TopUser(parcel);
    }

    public TopUser[] newTopUserArray(int size) {
        return new TopUser[size];
    }
}
