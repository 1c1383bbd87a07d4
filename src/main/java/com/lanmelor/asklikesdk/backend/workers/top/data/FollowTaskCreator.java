/*
 * Parcelable creator for FollowTask: each read builds a new FollowTask from the parcel through its
 * Parcel constructor, and newArray returns a FollowTask array of the requested size with null
 * slots.
 */
package com.lanmelor.asklikesdk.backend.workers.top.data;

import android.os.Parcel;
import android.os.Parcelable;

final class FollowTaskCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFollowTask(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newFollowTaskArray(size);
    }

    public FollowTask readFollowTask(Parcel parcel) {
        return new FollowTask(parcel);
    }

    public FollowTask[] newFollowTaskArray(int size) {
        return new FollowTask[size];
    }
}
