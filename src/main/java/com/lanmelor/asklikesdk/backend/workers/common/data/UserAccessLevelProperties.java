/*
 * Bundles the settings of an access level with the user's current state of it. fromMap parses both
 * in one step from the nested accessLevelProperties and accessLevelState objects.
 */
package com.lanmelor.asklikesdk.backend.workers.common.data;

import java.io.Serializable;

import net.minidev.json.JSONObject;

public class UserAccessLevelProperties implements Serializable {
    private AccessLevelProperties accessLevelProperties;
    private AccessLevelState accessLevelState;

    /**
     * Leaves both parts null.
     */
    public UserAccessLevelProperties() {
    }

    public UserAccessLevelProperties(final AccessLevelProperties accessLevelProperties, final AccessLevelState accessLevelState) {
        this.accessLevelProperties = accessLevelProperties;
        this.accessLevelState = accessLevelState;
    }

    public AccessLevelProperties getAccessLevelProperties() {
        return accessLevelProperties;
    }

    public AccessLevelState getAccessLevelState() {
        return accessLevelState;
    }

    @Override
    public String toString() {
        return "UserAccessLevelProperties{" +
                "accessLevelProperties=" + accessLevelProperties +
                ", accessLevelState=" + accessLevelState +
                '}';
    }

    /**
     * Each nested object goes to its own fromMap, so a missing key or a value of the wrong type
     * inside either one throws from there. A missing nested object is passed in as null and fails
     * at its first get.
     */
    public static UserAccessLevelProperties fromMap(final JSONObject jsonObject) {
        JSONObject properties = (JSONObject) jsonObject.get("accessLevelProperties");
        AccessLevelProperties accessLevelProperties = AccessLevelProperties.fromMap(properties);
        JSONObject state = (JSONObject) jsonObject.get("accessLevelState");
        AccessLevelState accessLevelState = AccessLevelState.fromMap(state);

        return new UserAccessLevelProperties(accessLevelProperties, accessLevelState);
    }

}
