/*
 * Bundles a user's point totals with the benefits gained from applying a promo code. fromMap
 * builds it from a JSON response, and as a Parcelable it can be passed between Android components.
 * writeToParcel and the Parcel constructor write and read the two fields as Serializable objects
 * in the same order, so that order must stay matched.
 */
package com.lanmelor.asklikesdk.backend.workers.common.promo.use;

import android.os.Parcel;
import android.os.Parcelable;
import com.lanmelor.asklikesdk.backend.workers.common.results2.UserPointsData;
import net.minidev.json.JSONObject;

import java.io.Serializable;

public class AfterUsePromoCodePack implements Parcelable,Serializable{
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



    /**
     * Reads the nested objects under userPointsData and gotBenefits and hands each to its own
     * fromMap. A missing key passes null to that fromMap, whose object.get call then throws
     * NullPointerException.
     */
    public static AfterUsePromoCodePack fromMap(JSONObject object) {
        UserPointsData pointsData = UserPointsData.fromMap((JSONObject) object.get("userPointsData"));
        GotBenefits gotBenefits = GotBenefits.fromMap((JSONObject) object.get("gotBenefits"));
        return new AfterUsePromoCodePack(pointsData,gotBenefits);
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
        dest.writeSerializable(userPointsData);
        dest.writeSerializable(gotBenefits);

    }


    /**
     * Android looks up this static field by name to rebuild instances from a Parcel, and it
     * delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<AfterUsePromoCodePack> CREATOR = new AfterUsePromoCodePackCreator();



    /**
     * Reads userPointsData first and gotBenefits second, matching the order in writeToParcel.
     */
    protected AfterUsePromoCodePack(Parcel in) {
        this.userPointsData = (UserPointsData) in.readSerializable();
        this.gotBenefits = (GotBenefits) in.readSerializable();

    }
}
