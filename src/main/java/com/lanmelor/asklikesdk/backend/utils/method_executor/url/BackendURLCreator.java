/*
 * Android Parcelable creator for BackendURL: it rebuilds an instance through the Parcel
 * constructor and allocates typed arrays of the requested size.
 */
package com.lanmelor.asklikesdk.backend.utils.method_executor.url;

import android.os.Parcel;
import android.os.Parcelable;

final class BackendURLCreator implements Parcelable.Creator<BackendURL> {

    @Override
    public BackendURL createFromParcel(Parcel source) {
        return new BackendURL(source);
    }

    @Override
    public BackendURL[] newArray(int size) {
        return new BackendURL[size];
    }
}
