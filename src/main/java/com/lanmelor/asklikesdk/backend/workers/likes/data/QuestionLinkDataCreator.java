/*
 * Rebuilds QuestionLinkData from a Parcel through its protected Parcel constructor, which is
 * reachable from this package, and allocates arrays of the requested size.
 */
package com.lanmelor.asklikesdk.backend.workers.likes.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Used to implement `Parcelable`
 */
final class QuestionLinkDataCreator implements Parcelable.Creator<QuestionLinkData> {

	@Override
	public QuestionLinkData createFromParcel(Parcel source) {
		return new QuestionLinkData(source);
	}

	@Override
	public QuestionLinkData[] newArray(int size) {
		return new QuestionLinkData[size];
	}
}
