package com.lanmelor.asklikesdk.backend.workers.adsdata;

/**
 * Типы рекламы
 *<ul>
 *     <li>{@link #ADS} тип - реклама</li>
 *     <li>{@link #REWARDED_ADS} тип - реклама, за прочтение которой, дается вознаграждение</li>
 * </ul>
 *
 */
public enum AdsType {
    /**
     * Decoded by ordinal in AdsItem.fromJson, so constant order must match server values.
     */
    ADS,
    REWARDED_ADS
}
