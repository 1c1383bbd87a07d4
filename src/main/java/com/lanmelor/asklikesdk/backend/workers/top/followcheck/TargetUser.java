/*
 * Wraps a single user id so the follow-check request can send it as JSON or print it.
 */
package com.lanmelor.asklikesdk.backend.workers.top.followcheck;

import net.minidev.json.JSONObject;

public class TargetUser {
    private int targetUserId;

    public TargetUser(int targetUserId) {
        this.targetUserId = targetUserId;
    }

    /**
     * For id 42 this gives TargetUser{targetUserId=42}.
     */
    @Override public String toString() {
        return "TargetUser{" +
                "targetUserId=" + targetUserId +
                '}';
    }

    /**
     * Builds a fresh JSONObject on each call, holding only targetUserId.
     */
    public JSONObject toParams() {
        JSONObject p = new JSONObject();
        p.put("targetUserId", targetUserId);
        return p;
    }
}
