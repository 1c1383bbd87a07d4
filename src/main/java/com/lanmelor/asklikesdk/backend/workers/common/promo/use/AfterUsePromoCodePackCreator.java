/*
 * Rebuilds an AfterUsePromoCodePack from a Parcel through its Parcel constructor, and allocates
 * typed arrays of the requested size.
 */
package com.lanmelor.asklikesdk.backend.workers.common.promo.use;

import android.os.Parcel;
import android.os.Parcelable;

final class AfterUsePromoCodePackCreator implements Parcelable.Creator<AfterUsePromoCodePack> {
    @Override
    public AfterUsePromoCodePack createFromParcel(Parcel source) {
        return new AfterUsePromoCodePack(source);

    }

    @Override
    public AfterUsePromoCodePack[] newArray(int size) {
        return new AfterUsePromoCodePack[size];
    }
}
