/*
 * Holds the like and question points granted by a used promo code; it is parsed from JSON and is
 * Serializable so it can travel inside AfterUsePromoCodePack's Parcel.
 */
package com.lanmelor.asklikesdk.backend.workers.common.promo.use;

import net.minidev.json.JSONObject;

import java.io.Serializable;

public class GotBenefits implements Serializable{
    private int likePoints;
    private int questionPoints;

    public GotBenefits(int likePoints, int questionPoints) {
        this.likePoints = likePoints;
        this.questionPoints = questionPoints;
    }

    public int getLikePoints() {
        return likePoints;
    }

    /**
     * Each value is cast straight to int, so the JSON values must be Integer objects: a Long fails
     * the cast, and a missing key fails when null is unboxed.
     */
    public static GotBenefits fromMap(JSONObject object) {
        int likePoints = (int) object.get("likePoints");
        int questionPoints = (int) object.get("questionPoints");
        return new GotBenefits(likePoints,questionPoints);
    }

    @Override
    public String toString() {
        return "GotBenefits{" +
                "likePoints=" + likePoints +
                ", questionPoints=" + questionPoints +
                '}';
    }
}
