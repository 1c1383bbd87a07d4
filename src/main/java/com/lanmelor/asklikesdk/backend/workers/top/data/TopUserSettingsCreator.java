/*
 * Parcelable creator used by TopUserSettings.CREATOR: createFromParcel rebuilds a TopUserSettings
 * through its protected Parcel constructor, which it can reach because both classes share a
 * package. newArray returns a typed array.
 */
package com.lanmelor.asklikesdk.backend.workers.top.data;

import android.os.Parcel;
import android.os.Parcelable;

final class TopUserSettingsCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readTopUserSettings(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newTopUserSettingsArray(size);
    }

    public TopUserSettings readTopUserSettings(Parcel parcel) {
        return new TopUserSettings(parcel);
    }

    public TopUserSettings[] newTopUserSettingsArray(int size) {
        return new TopUserSettings[size];
    }
}
