/*
 * Holds what the backend returns after a purchase is confirmed: the user's points data, their
 * access-level properties and which kind of product was bought. fromMap builds it from the
 * response sub-object, handing the two nested objects to their own fromMap parsers, and the
 * getters expose the parts; there are no setters, so the fields are fixed after construction.
 */
package com.lanmelor.asklikesdk.backend.workers.products;

import com.lanmelor.asklikesdk.backend.workers.common.data.UserAccessLevelProperties;
import com.lanmelor.asklikesdk.backend.workers.common.results2.UserPointsData;
import net.minidev.json.JSONObject;

public class AfterConfirmPurchasePack {

    private UserPointsData pointsData;
    private UserAccessLevelProperties accessLevelProperties;
    private PurchaseType purchaseType;

    public AfterConfirmPurchasePack(UserPointsData pointsData,
                                    UserAccessLevelProperties accessLevelProperties,
                                    PurchaseType purchaseType) {
        this.pointsData = pointsData;
        this.accessLevelProperties = accessLevelProperties;
        this.purchaseType = purchaseType;
    }

    public UserPointsData getPointsData() {
        return pointsData;
    }

    public UserAccessLevelProperties getAccessLevelProperties() {
        return accessLevelProperties;
    }

    public PurchaseType getPurchaseType() {
        return purchaseType;
    }

    @Override
    public String toString() {
        return "AfterConfirmPurchasePack{" +
                "pointsData=" + pointsData +
                ", accessLevelProperties=" + accessLevelProperties +
                ", purchaseType=" + purchaseType +
                '}';
    }

    /**
     * Expects pointsData and accessLevelProperties as nested objects and purchaseType as an
     * integer ordinal; a missing purchaseType key makes the unboxing cast throw
     * NullPointerException.
     */
    public static AfterConfirmPurchasePack fromMap(JSONObject jsonObject) {
        UserPointsData pointsData = UserPointsData.fromMap((JSONObject) jsonObject.get("pointsData"));
        UserAccessLevelProperties accessLevelProperties =
                UserAccessLevelProperties.fromMap((JSONObject) jsonObject.get("accessLevelProperties"));
        int purchaseTypeIndex = (int) jsonObject.get("purchaseType");
        // The ordinal maps by declaration order: 0 is LIKE_POINTS_PURCHASE, 1 is BOOST_PURCHASE,
        // and any other index throws ArrayIndexOutOfBoundsException.
        PurchaseType purchaseType = PurchaseType.values()[purchaseTypeIndex];
        return new AfterConfirmPurchasePack(pointsData, accessLevelProperties, purchaseType);
    }
}
