/*
 * Bundles a user's points data with the benefits received after a promo code is used. fromMap
 * expects a server JSON object holding two nested objects and hands each to that type's own
 * fromMap. In the Parcel form, both values are written with Java serialization and read back in
 * the same order.
 */
package BriviVel.backend.workers.common.promo.use;

import BriviVel.backend.workers.common.points.UserPointsData;

import android.os.Parcel;
import android.os.Parcelable;

import net.minidev.json.JSONObject;

import java.io.Serializable;

public class AfterUsePromoCodePack implements Parcelable, Serializable {
    private UserPointsData userPointsData;
    private GotBenefits gotBenefits;

    public AfterUsePromoCodePack(UserPointsData userPointsData, GotBenefits gotBenefits) {
        this.userPointsData = userPointsData;
        this.gotBenefits = gotBenefits;
    }

    public UserPointsData getUserPointsData() {
        return userPointsData;
    }

    public GotBenefits getGotBenefits() {
        return gotBenefits;
    }

    public static AfterUsePromoCodePack fromMap(JSONObject data) {
        // Each nested value must be a JSONObject instance, or the cast throws ClassCastException.
        UserPointsData tmp = UserPointsData.fromMap((JSONObject) data.get("userPointsData"));
        GotBenefits tmpGotBenefits = GotBenefits.fromMap((JSONObject) data.get("gotBenefits"));
        return new AfterUsePromoCodePack(tmp, tmpGotBenefits);
    }

    @Override
    public String toString() {
        return "AfterUsePromoCodePack{" +
                "userPointsData=" + userPointsData +
                ", gotBenefits=" + gotBenefits +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeSerializable requires both types to be Serializable. The objects are written with
        // Java serialization inside the parcel, points data first.
        dest.writeSerializable(this.userPointsData);
        dest.writeSerializable(this.gotBenefits);
    }

    protected AfterUsePromoCodePack(Parcel in) {
        // The read order mirrors the write order, and the casts rely on the same types having been
        // written.
        this.userPointsData = (UserPointsData) in.readSerializable();
        this.gotBenefits = (GotBenefits) in.readSerializable();
    }

    public static final Parcelable.Creator<AfterUsePromoCodePack> CREATOR =
            new AfterUsePromoCodePackCreator();
}
