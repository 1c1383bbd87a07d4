/*
 * Parcelable creator for BuyPlaceInTopParam: createFromParcel passes the parcel to
 * BuyPlaceInTopParam's Parcel constructor, and newArray returns a typed array so arrays of that
 * class can be rebuilt.
 */
package com.lanmelor.asklikesdk.backend.workers.top.data;

import android.os.Parcel;
import android.os.Parcelable;

final class BuyPlaceInTopParamCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readBuyPlaceInTopParam(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newBuyPlaceInTopParamArray(size);
    }

    public BuyPlaceInTopParam readBuyPlaceInTopParam(Parcel parcel) {
        return new BuyPlaceInTopParam(parcel);
    }

    public BuyPlaceInTopParam[] newBuyPlaceInTopParamArray(int size) {
        return new BuyPlaceInTopParam[size];
    }
}
