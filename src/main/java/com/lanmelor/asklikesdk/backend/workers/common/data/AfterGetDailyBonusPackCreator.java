/*
 * Parcelable creator for AfterGetDailyBonusPack: createFromParcel hands the parcel to that class's
 * constructor, and newArray returns an array of nulls.
 */
package com.lanmelor.asklikesdk.backend.workers.common.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AfterGetDailyBonusPackCreator implements Parcelable.Creator<AfterGetDailyBonusPack> {

    @Override
    public AfterGetDailyBonusPack createFromParcel(final Parcel parcel) {
        return new AfterGetDailyBonusPack(parcel);
    }

    @Override
    public AfterGetDailyBonusPack[] newArray(final int size) {
        return new AfterGetDailyBonusPack[size];
    }

}
