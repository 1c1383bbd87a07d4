package com.lanmelor.asklikesdk.backend.workers.adsdata;

import e.a.a.d_2;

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

    public d_2 toMap() {
        d_2 jsonObject = new d_2();
        // The only key sent is "id", and it goes under "adsReview" in AdsReviewWorker.
        jsonObject.put("id", id);
        return jsonObject;
    }
}
