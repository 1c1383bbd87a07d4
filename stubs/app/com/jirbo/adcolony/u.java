// Stand-in for the AdColony 2.x SDK entry point (minified name u; the SDK is not served). Nothing is
// shown: a configured zone reports "active" and a rewarded video (at.j()) completes at once.
package com.jirbo.adcolony;

import android.app.Activity;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

public final class u {
    private static final Set<String> zones = new HashSet<>();
    /** Weak, so the listeners of finished screens are dropped. */
    static final Set<aa> rewardListeners = Collections.newSetFromMap(new WeakHashMap<aa, Boolean>());
    static int rewardAmount = 10;

    private u() {
    }

    /** Configure: the zone becomes active. */
    public static synchronized void a(Activity activity, String clientOptions, String appId, String zoneId) {
        zones.add(zoneId);
    }

    /** Custom (user) id: nothing is sent anywhere, so it is not needed. */
    public static void a(String id) {
    }

    public static synchronized void a(aa listener) {
        rewardListeners.add(listener);
    }

    /** Availability never changes after configure, so no change is reported. */
    public static void a(aw listener) {
    }

    /** Resume: nothing to do. */
    public static void a(Activity activity) {
    }

    /** Pause: nothing to do. */
    public static void c() {
    }

    public static synchronized String d(String zoneId) {
        return zones.contains(zoneId) ? "active" : "unknown";
    }

    /** Test hook: the amount the next rewarded videos grant (10 at start). */
    public static void setRewardAmount(int amount) {
        rewardAmount = amount;
    }
}
