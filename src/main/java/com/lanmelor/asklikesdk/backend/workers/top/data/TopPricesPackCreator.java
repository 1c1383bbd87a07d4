/*
 * Parcelable creator for TopPricesPack: createFromParcel wraps the parcel in a new TopPricesPack
 * through its Parcel constructor, and newArray returns a TopPricesPack array, throwing
 * NegativeArraySizeException for a negative size.
 */
package com.lanmelor.asklikesdk.backend.workers.top.data;

import android.os.Parcel;
import android.os.Parcelable;

final class TopPricesPackCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readTopPricesPack(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newTopPricesPackArray(size);
    }

    public TopPricesPack readTopPricesPack(Parcel parcel) {
        return new TopPricesPack(parcel);
    }

    public TopPricesPack[] newTopPricesPackArray(int size) {
        return new TopPricesPack[size];
    }
}
