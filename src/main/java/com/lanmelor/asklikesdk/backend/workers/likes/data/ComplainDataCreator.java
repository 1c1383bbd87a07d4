/*
 * Rebuilds ComplainData objects from a Parcel through ComplainData's Parcel constructor, and
 * allocates empty arrays of the requested size.
 */
package com.lanmelor.asklikesdk.backend.workers.likes.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Used to implement `Parcelable`
 */
final class ComplainDataCreator implements Parcelable.Creator<ComplainData> {

	@Override
	public ComplainData createFromParcel(Parcel source) {
		return new ComplainData(source);
	}

	@Override
	public ComplainData[] newArray(int size) {
		return new ComplainData[size];
	}
}
