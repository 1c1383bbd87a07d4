/*
 * Carries the reply to confirming an auto follow task: the user's points data and the number of
 * like points gained. fromMap reads both from a parsed JSON object.
 */
package com.lanmelor.asklikesdk.backend.workers.top.data;

import net.minidev.json.JSONObject;

import com.lanmelor.asklikesdk.backend.workers.common.results2.UserPointsData;

import java.io.Serializable;

public class AfterConfirmAutoFollowTask implements Serializable {

    private UserPointsData pointsData;
    private int gotLikePoints;

    public AfterConfirmAutoFollowTask() {
    }

    public AfterConfirmAutoFollowTask(UserPointsData pointsData, int gotLikePoints) {
        this.pointsData = pointsData;
        this.gotLikePoints = gotLikePoints;
    }

    public UserPointsData getPointsData() {
        return pointsData;
    }

    public int getGotLikePoints() {
        return gotLikePoints;
    }

    public static AfterConfirmAutoFollowTask fromMap(JSONObject jsonObject) {
        UserPointsData pointsData = UserPointsData.fromMap((JSONObject) jsonObject.get("pointsData"));
        // The value must be an Integer object, so a Long or any other number type throws
        // ClassCastException. A missing key throws NullPointerException when it is unboxed.
        int gotLikePoints = (Integer) jsonObject.get("gotLikePoints");
        return new AfterConfirmAutoFollowTask(pointsData, gotLikePoints);
    }

    @Override
    public String toString() {
        return "AfterConfirmAutoFollowTask{" +
                "pointsData=" + pointsData +
                ", gotLikePoints=" + gotLikePoints +
                '}';
    }
}
