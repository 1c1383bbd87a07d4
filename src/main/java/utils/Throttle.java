package utils;

import android.os.SystemClock;

/**
 * "Press again to ..." guard: each call stamps the time and tells whether the previous call came
 * less than windowMillis before it.
 */
public class Throttle {

    private final long windowMillis;
    private long lastCall = -1;

    public Throttle(long windowMillis) {
        this.windowMillis = windowMillis;
    }

    public boolean isWithinTimeout() {
        long now = SystemClock.elapsedRealtime();
        boolean within = lastCall >= 0 && now - lastCall < windowMillis;
        lastCall = now;
        return within;
    }
}
