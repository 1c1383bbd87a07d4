/*
 * Parcelable creator for TopPrice: createFromParcel delegates to TopPrice's Parcel constructor,
 * and newArray returns a TopPrice array whose slots start as null.
 */
package com.lanmelor.asklikesdk.backend.workers.top.data;

import android.os.Parcel;
import android.os.Parcelable;

final class TopPriceCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readTopPrice(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newTopPriceArray(size);
    }

    public TopPrice readTopPrice(Parcel parcel) {
        return new TopPrice(parcel);
    }

    public TopPrice[] newTopPriceArray(int size) {
        return new TopPrice[size];
    }
}
