/*
 * The user's current state of an access level, parsed from JSON: the level number, the seconds
 * left until it expires and whether it is persistent.
 */
package com.lanmelor.asklikesdk.backend.workers.common.data;

import java.io.Serializable;

import net.minidev.json.JSONObject;

public class AccessLevelState implements Serializable {
    private int accessLevel;
    private long remainsSecondsToExpire;
    private boolean persistent;

    public AccessLevelState(final int accessLevel, final long remainsSecondsToExpire, final boolean persistent) {
        this.accessLevel = accessLevel;
        this.remainsSecondsToExpire = remainsSecondsToExpire;
        this.persistent = persistent;
    }

    public AccessLevelState() {

    }

    public long getRemainsSecondsToExpire() {
        return remainsSecondsToExpire;
    }

    public boolean isPersistent() {
        return persistent;
    }

    @Override
    public String toString() {
        return "AccessLevelState{" +
                "accessLevel=" + accessLevel +
                ", remainsSecondsToExpire=" + remainsSecondsToExpire +
                ", isPersistent=" + persistent +
                '}';
    }

    public static AccessLevelState fromMap(final JSONObject jsonObject) {
        // The level must arrive as an Integer, so a Long here fails the cast. A missing expiry key
        // becomes the text null, and parseLong then throws NumberFormatException.
        int accessLevel = ((Integer) jsonObject.get("accessLevel")).intValue();
        // The value may arrive as any numeric type, so it is parsed from its text form
        long remainsSecondsToExpire = Long.parseLong(String.valueOf(jsonObject.get("remainsSecondsToExpire")));
        // The JSON key is isPersistent, not the field name, and toString prints the same label.
        boolean persistent = ((Boolean) jsonObject.get("isPersistent")).booleanValue();

        return new AccessLevelState(accessLevel, remainsSecondsToExpire, persistent);
    }

}
