/*
 * Serializable holder for what the backend returns once a task is confirmed: access-level
 * properties and user points. ConfirmResultParser builds it through parse from the GOT_POINT
 * payload, and the getters hand both parts on as stored.
 */
package com.lanmelor.asklikesdk.backend.workers.task.data;

import com.lanmelor.asklikesdk.backend.workers.common.data.UserAccessLevelProperties;
import com.lanmelor.asklikesdk.backend.workers.common.results2.UserPointsData;

import java.io.Serializable;

import net.minidev.json.JSONObject;

public class AfterConfirmTask implements Serializable {
    private UserAccessLevelProperties accessLevelProperties;
    private UserPointsData userPoints;

    /**
     * The no-argument constructor leaves both fields null.
     */
    public AfterConfirmTask() {
    }

    public AfterConfirmTask(UserAccessLevelProperties accessLevelProperties, UserPointsData userPoints) {
        this.accessLevelProperties = accessLevelProperties;
        this.userPoints = userPoints;
    }

    public UserAccessLevelProperties getAccessLevelProperties() {
        return accessLevelProperties;
    }

    public UserPointsData getUserPoints() {
        return userPoints;
    }

    // region PARSE

    public static AfterConfirmTask parse(JSONObject json) {
        // Each entry is cast to JSONObject before fromMap. A value of another type throws
        // ClassCastException, and a missing key passes null.
        UserAccessLevelProperties properties = UserAccessLevelProperties.fromMap((JSONObject) json.get("userAccessLevelProperties"));
        UserPointsData pointsData = UserPointsData.fromMap((JSONObject) json.get("userPoints"));
        return new AfterConfirmTask(properties, pointsData);
    }

    // endregion PARSE

    @Override
    public String toString() {
        // Prints the access-level field under the label userAccessLevelProperties, which is the
        // JSON key parse reads rather than the field name.
        return "AfterConfirmTask{" +
                "userAccessLevelProperties=" + accessLevelProperties +
                ", userPoints=" + userPoints +
                '}';
    }
}
