/*
 * Carries a device id, message text and error code for one log entry, and turns them into the JSON
 * object that UserLogWorker sends under userLog.
 */
package com.lanmelor.asklikesdk.backend.workers.common.userlog.model;

import net.minidev.json.JSONObject;

public class UserLog {
    private String deviceId;
    private String text;
    private String errorCode;

    public UserLog(String deviceId, String text, String errorCode) {
        this.deviceId = deviceId;
        this.text = text;
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "UserLog{" +
                "deviceId='" + deviceId + '\'' +
                ", text='" + text + '\'' +
                ", errorCode='" + errorCode + '\'' +
                '}';
    }

    /**
     * Writes all three fields under keys of the same names; null fields become null values rather
     * than being left out.
     */
    public JSONObject toMap(){
        JSONObject map = new JSONObject();
        map.put("deviceId",deviceId);
        map.put("text",text);
        map.put("errorCode",errorCode);
        return map;
    }
}
