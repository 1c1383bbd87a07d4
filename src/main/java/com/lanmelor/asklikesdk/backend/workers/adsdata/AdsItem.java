/*
 * Holds one advertisement as received from the backend and picks its title and description text
 * for the device language. fromJson reads each field from a JSON object, turns the numeric adsType
 * into an AdsType by ordinal, and passes everything to the constructor. getTitle and
 * getDescription both go through takeAdsContent, which looks up a language-keyed map with an
 * English fallback. reviewedByOwner is the only field with a setter, so it can change after
 * parsing while the others keep their constructed values.
 */
package com.lanmelor.asklikesdk.backend.workers.adsdata;

import com.lanmelor.asklikesdk.utils.parse.json.JSONHelper;

import net.minidev.json.JSONObject;

import java.util.Locale;

/**
 * Модель рекламного объявления
 */
public class AdsItem {

    /**
     * Id рекламного объявления
     */
    private int id;
    private String identifier;
    /**
     * Maps language codes such as "en" to title text. getTitle needs it to be non-null, because
     * takeAdsContent calls containsKey on it.
     */
    private JSONObject titles;
    /**
     * Uses the same language-keyed layout as titles and is read by getDescription, with the same
     * non-null requirement.
     */
    private JSONObject descriptions;
    private AdsType adsType;
    private boolean visible;
    private boolean visibleAfterReview;
    private int rewardForReview;
    private String link;
    private String imageUrl;
    /**
     * Starts from the parsed JSON value and can later be changed through setReviewedByOwner.
     */
    private boolean reviewedByOwner;

    public AdsItem(int id,
                    String identifier,
                    JSONObject titles,
                    JSONObject descriptions,
                    AdsType adsType,
                    boolean visible,
                    boolean visibleAfterReview,
                    int rewardForReview,
                    String link,
                    String imageUrl,
                    boolean reviewedByOwner) {
        this.id = id;
        this.identifier = identifier;
        this.titles = titles;
        this.descriptions = descriptions;
        this.adsType = adsType;
        this.visible = visible;
        this.visibleAfterReview = visibleAfterReview;
        this.rewardForReview = rewardForReview;
        this.link = link;
        this.imageUrl = imageUrl;
        this.reviewedByOwner = reviewedByOwner;
    }

    /**
     * Возвращает описание рекламы
     */
    public String getDescription() {
        return takeAdsContent(descriptions);
    }

    /**
     * Возвращает название рекламы
     */
    public String getTitle() {
        return takeAdsContent(titles);
    }

    /**
     * Возвращает {@link String} контент рекламного объекта
     */
    private String takeAdsContent(JSONObject jsonObject) {
        // Despite the variable name, this holds the language code of the default locale (for
        // example "ru"), not a country code.
        String locale_country_code = Locale.getDefault().getLanguage();

        String result;
        /* Если есть локализованное значение, то возвращаеться локализованое значение */
        if (jsonObject.containsKey(locale_country_code)) {
            result = JSONHelper.takeString(locale_country_code, jsonObject);
            /* иначе возвращается значение на англиском */
        } else if (jsonObject.containsKey(Locale.ENGLISH.getLanguage())) {
            result = JSONHelper.takeString(Locale.ENGLISH.getLanguage(), jsonObject);
            /* если нет и англиского, то возвращаеться "Empty" */
        } else {
            result = "Empty";
        }
        return result;
    }

    /**
     * Возвращает id рекламного объявления
     */
    public int getId() {
        return id;
    }

    /**
     * Возвращает идентификатор рекламного объявления
     */
    public String getIdentifier() {
        return identifier;
    }

    /**
     * Возвращает тип рекламного объявления
     */
    public AdsType getAdsType() {
        return adsType;
    }

    /**
     * Возвращает значение, сколько очков получит пользователь, после прочтения рекламы
     */
    public int getRewardForReview() {
        return rewardForReview;
    }

    /**
     * Возвращает ссылку на рекламу
     */
    public String getLink() {
        return link;
    }

    /**
     * Возвращает ссылку на изображение рекламы
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Возвращает значение, просмотрена ли реклама текущим пользователем
     */
    public boolean isReviewedByOwner() {
        return reviewedByOwner;
    }

    /**
     * Установить значение, просмотр рекламы текущим пользователем
     */
    public void setReviewedByOwner(boolean reviewedByOwner) {
        this.reviewedByOwner = reviewedByOwner;
    }

    /**
     * возвращает модель на основе @param jsonObject json объекта
     */
    public static AdsItem fromJson(JSONObject jsonObject) {
        int id = JSONHelper.takeInt("id", jsonObject);
        String identifier = JSONHelper.takeString("identifier", jsonObject);
        JSONObject titles = JSONHelper.takeJSON("titles", jsonObject);
        JSONObject descriptions = JSONHelper.takeJSON("descriptions", jsonObject);
        // adsType is an ordinal into AdsType, so 0 gives ADS and 1 gives REWARDED_ADS. Any other
        // value throws ArrayIndexOutOfBoundsException.
        AdsType adsType = AdsType.values()[JSONHelper.takeInt("adsType", jsonObject)];
        boolean visible = JSONHelper.takeBoolean("visible", jsonObject);
        boolean visibleAfterReview = JSONHelper.takeBoolean("visibleAfterReview", jsonObject);
        int rewardForReview = JSONHelper.takeInt("rewardForReview", jsonObject);
        String link = JSONHelper.takeString("link", jsonObject);
        // The JSON key is "imageURL" with an upper-case URL, unlike the field name.
        String imageUrl = JSONHelper.takeString("imageURL", jsonObject);
        boolean reviewedByOwner = JSONHelper.takeBoolean("reviewedByOwner", jsonObject);

        return new AdsItem(
                id,
                identifier,
                titles,
                descriptions,
                adsType,
                visible,
                visibleAfterReview,
                rewardForReview,
                link,
                imageUrl,
                reviewedByOwner
        );
    }

    @Override
    public String toString() {
        return "AdsItem{" +
                "id=" + id +
                ", identifier='" + identifier + '\'' +
                ", titles=" + titles +
                ", descriptions=" + descriptions +
                ", adsType=" + adsType +
                ", visible=" + visible +
                ", visibleAfterReview=" + visibleAfterReview +
                ", rewardForReview=" + rewardForReview +
                ", link='" + link + '\'' +
                ", imageURL='" + imageUrl + '\'' +
                ", reviewedByOwner=" + reviewedByOwner +
                '}';
    }
}
