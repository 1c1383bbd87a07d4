/*
 * A value object for one access level's settings, filled by fromMap from a JSON object and read
 * through getters; UserAccessLevelProperties pairs it with an AccessLevelState.
 */
package com.lanmelor.asklikesdk.backend.workers.common.data;

import java.io.Serializable;

import net.minidev.json.JSONObject;

/**
 * Settings of one access level as received from the server.
 */
public class AccessLevelProperties implements Serializable {
    /**
     * The level number; it is exposed by getLevel rather than by a getter named after the field.
     */
    private int accessLevel;
    private int delayBetweenEarnings;
    private boolean showAds;
    private String name;
    private boolean shouldRefundCredit;
    private int bonusPointsAmount;
    private int rank;

    public AccessLevelProperties() {
    }

    public AccessLevelProperties(final int accessLevel, final int delayBetweenEarnings, final boolean showAds, final String name, final boolean shouldRefundCredit, final int bonusPointsAmount, final int rank) {
        this.accessLevel = accessLevel;
        this.delayBetweenEarnings = delayBetweenEarnings;
        this.showAds = showAds;
        this.name = name;
        this.shouldRefundCredit = shouldRefundCredit;
        this.bonusPointsAmount = bonusPointsAmount;
        this.rank = rank;
    }

    public int getDelayBetweenEarnings() {
        return delayBetweenEarnings;
    }

    public boolean isShowAds() {
        return showAds;
    }

    public String getName() {
        return name;
    }

    public boolean isShouldRefundCredit() {
        return shouldRefundCredit;
    }

    public int getBonusPointsAmount() {
        return bonusPointsAmount;
    }

    public int getRank() {
        return rank;
    }

    public int getLevel() {
        return accessLevel;
    }

    @Override
    public String toString() {
        return "AccessLevelProperties{" +
                "accessLevel=" + accessLevel +
                ", delayBetweenEarnings=" + delayBetweenEarnings +
                ", showAds=" + showAds +
                ", name='" + name + '\'' +
                ", shouldRefundCredit=" + shouldRefundCredit +
                ", bonusPointsAmount=" + bonusPointsAmount +
                ", rank=" + rank +
                '}';
    }

    /**
     * Reads all seven keys. Each int and boolean is cast straight to Integer or Boolean, so a
     * missing key throws NullPointerException on unboxing, and a number stored as another type,
     * such as Long, throws ClassCastException. Only name can be absent, and it is then left null.
     */
    public static AccessLevelProperties fromMap(final JSONObject jsonObject) {
        int accessLevel = ((Integer) jsonObject.get("accessLevel")).intValue();
        int delayBetweenEarnings = ((Integer) jsonObject.get("delayBetweenEarnings")).intValue();
        boolean showAds = ((Boolean) jsonObject.get("showAds")).booleanValue();
        String name = (String) jsonObject.get("name");
        boolean shouldRefundCredit = ((Boolean) jsonObject.get("shouldRefundCredit")).booleanValue();
        int bonusPointsAmount = ((Integer) jsonObject.get("bonusPointsAmount")).intValue();
        int rank = ((Integer) jsonObject.get("rank")).intValue();

        // The arguments must follow the constructor's parameter order; five of them are ints, so a
        // swapped pair would still compile and would quietly mix up values.
        return new AccessLevelProperties(accessLevel, delayBetweenEarnings, showAds, name, shouldRefundCredit, bonusPointsAmount, rank);
    }

}
