/*
 * Rebuilds BackendClientRestoreData from a Parcel through its protected constructor, which is
 * reachable because both classes share a package, and allocates arrays whose slots start as null.
 */
package com.lanmelor.asklikesdk.backend;

import android.os.Parcel;
import android.os.Parcelable;

final class BackendClientRestoreDataCreator implements Parcelable.Creator<BackendClientRestoreData> {
	@Override
	public BackendClientRestoreData createFromParcel(Parcel source) {
		return new BackendClientRestoreData(source);
	}

	@Override
	public BackendClientRestoreData[] newArray(int size) {
		return new BackendClientRestoreData[size];
	}
}
