/*
 * Holds whether a user is in the top and how many seconds they have left there, read from a parsed
 * JSON object by fromMap.
 */
package com.lanmelor.asklikesdk.backend.workers.top.data;

import net.minidev.json.JSONObject;

import java.io.Serializable;

public class TopUserTimeStats implements Serializable {

    private boolean isUserInTop;
    private long remainsToBeInTopSeconds;

    public TopUserTimeStats() {
    }

    public TopUserTimeStats(boolean isUserInTop, long remainsToBeInTopSeconds) {
        this.isUserInTop = isUserInTop;
        this.remainsToBeInTopSeconds = remainsToBeInTopSeconds;
    }

    public boolean isUserInTop() {
        return isUserInTop;
    }

    public long getRemainsToBeInTopSeconds() {
        return remainsToBeInTopSeconds;
    }

    @Override
    public String toString() {
        return "TopUserTimeStats{" +
                "isUserInTop=" + isUserInTop +
                ", remainsToBeInTopSeconds=" + remainsToBeInTopSeconds +
                '}';
    }

    public static TopUserTimeStats fromMap(JSONObject jsonObject) {
        // The (boolean) cast needs a Boolean value; a missing key throws NullPointerException when
        // it is unboxed.
        boolean isUserInTop = (boolean)jsonObject.get("isUserInTop");
        // Parsing the string form accepts either an Integer or a Long, so 90 becomes 90L. A
        // missing key gives "null", which throws NumberFormatException.
        long remainsToBeInTopSeconds = Long.parseLong(String.valueOf(jsonObject.get("remainsToBeInTopSeconds")));
        return new TopUserTimeStats(isUserInTop, remainsToBeInTopSeconds);
    }
}
