/*
 * Holds the result of buying a place in the top: a flag for whether the purchase was for another
 * user, a user top state and user points data. fromMap fills it from a parsed JSON object and
 * hands the two nested objects to their own fromMap readers.
 */
package com.lanmelor.asklikesdk.backend.workers.top.data;

import net.minidev.json.JSONObject;

import com.lanmelor.asklikesdk.backend.workers.common.results2.UserPointsData;

import java.io.Serializable;

public class AfterBuyPlaceInTopPack implements Serializable {

    private boolean isForOtherUser;
    private UserTopState userTopState;
    private UserPointsData userPointsData;

    public AfterBuyPlaceInTopPack() {
    }

    public AfterBuyPlaceInTopPack(boolean isForOtherUser, UserTopState userTopState, UserPointsData userPointsData) {
        this.isForOtherUser = isForOtherUser;
        this.userTopState = userTopState;
        this.userPointsData = userPointsData;
    }

    public UserTopState getUserTopState() {
        return userTopState;
    }

    public UserPointsData getUserPointsData() {
        return userPointsData;
    }

    public boolean isForOtherUser() {
        return isForOtherUser;
    }

    @Override
    public String toString() {
        return "AfterBuyPlaceInTopPack{" +
                "isForOtherUser=" + isForOtherUser +
                ", userTopState=" + userTopState +
                ", userPointsData=" + userPointsData +
                '}';
    }

    public static AfterBuyPlaceInTopPack fromMap(JSONObject jsonObject) {
        // The Boolean is unboxed when it is passed to the constructor, so a missing or null
        // isForOtherUser key throws NullPointerException. A value that is not a Boolean throws
        // ClassCastException.
        Boolean isForOtherUser = (Boolean)jsonObject.get("isForOtherUser");
        UserTopState userTopState = UserTopState.fromMap((JSONObject)jsonObject.get("userTopState"));
        UserPointsData userPointsData = UserPointsData.fromMap((JSONObject)jsonObject.get("userPointsData"));
        return new AfterBuyPlaceInTopPack(isForOtherUser, userTopState, userPointsData);
    }
}
