/*
 * Rebuilds SessionData from a parcel through its protected constructor and makes typed arrays,
 * serving as SessionData.CREATOR.
 */
package com.lanmelor.asklikesdk.backend.workers.login.confirmLogin;

import android.os.Parcel;
import android.os.Parcelable;

final class SessionDataCreator implements Parcelable.Creator<SessionData> {
    @Override
    public SessionData createFromParcel(Parcel in) {
        return new SessionData(in);
    }

    @Override
    public SessionData[] newArray(int size) {
        return new SessionData[size];
    }
}
