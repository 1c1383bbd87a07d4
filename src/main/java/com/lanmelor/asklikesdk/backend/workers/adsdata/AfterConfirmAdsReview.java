package com.lanmelor.asklikesdk.backend.workers.adsdata;

import com.lanmelor.asklikesdk.backend.workers.common.results2.UserPointsData;
import com.lanmelor.asklikesdk.utils.parse.json.JSONHelper;

import net.minidev.json.JSONObject;

/**
 * Модель, после просмотра рекламы. Для получения очков за просмотр
 */
public class AfterConfirmAdsReview {

    /**
     * Информация о текущем пользователе
     */
    private UserPointsData userPointsData;
    /**
     * Количество полученных очков, после просмотра рекламы
     */
    private int gotPoints;

    /**
     * Built by fromJson from the OK payload that AdsReviewResultParser passes in.
     */
    public AfterConfirmAdsReview(UserPointsData userPointsData, int gotPoints) {
        this.userPointsData = userPointsData;
        this.gotPoints = gotPoints;
    }

    /**
     * Возвращает информацию о текущем пользователе
     *
     * @see UserPointsData
     */
    public UserPointsData getUserPointsData() {
        return userPointsData;
    }

    /**
     * Возвращает значение полученных очков после просмотра объявления
     */
    public int getGotPoints() {
        return gotPoints;
    }

    @Override
    public String toString() {
        return "AfterConfirmAdsReview{" +
                "userPointsData=" + userPointsData +
                ", gotPoints=" + gotPoints +
                '}';
    }

    /**
     * возвращает модель {@link AfterConfirmAdsReview} на основе @param jsonObject json объекта
     */
    public static AfterConfirmAdsReview fromJson(JSONObject jsonObject) {

        // Expects a nested "userPointsData" object and an int "gotPoints" at the top level of the
        // payload.
        UserPointsData userPointsData = UserPointsData.fromMap(JSONHelper.takeJSON("userPointsData", jsonObject));
        int gotPoints = JSONHelper.takeInt("gotPoints", jsonObject);
        return new AfterConfirmAdsReview(userPointsData, gotPoints);
    }
}
