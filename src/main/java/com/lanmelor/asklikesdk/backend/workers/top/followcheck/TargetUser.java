package com.lanmelor.asklikesdk.backend.workers.top.followcheck;

import e.a.a.d_2;

public class TargetUser {
    private int targetUserId;

    public TargetUser(int targetUserId) {
        this.targetUserId = targetUserId;
    }

    @Override public String toString() {
        return "TargetUser{" +
                "targetUserId=" + targetUserId +
                '}';
    }

    /**
     * Builds a fresh d_2 on each call, holding only targetUserId.
     */
    public d_2 toParams() {
        d_2 p = new d_2();
        p.put("targetUserId", targetUserId);
        return p;
    }
}
