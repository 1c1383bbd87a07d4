/*
 * Carries the id of a reviewed ad and serializes it as {"id": id}. AdsReviewWorker places this map
 * under the "adsReview" request key.
 */
package com.lanmelor.asklikesdk.backend.workers.adsdata;

import net.minidev.json.JSONObject;

/**
 * Модель для просмотра рекламного объявления
 */
public class AdsReview {

    /**
     * Id рекламного объявления
     */
    private int id;

    public AdsReview(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "AdsReview{" +
                "id=" + id +
                '}';
    }

    public JSONObject toMap() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        return jsonObject;
    }
}
