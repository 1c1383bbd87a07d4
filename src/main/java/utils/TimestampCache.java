package utils;

import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A time stamp kept under a name for the life of the process (instances with the same name share
 * it), and whether more than timeoutMillis has passed since it was set.
 */
public class TimestampCache {

    private static final Map<String, Long> STAMPS = new ConcurrentHashMap<>();

    private final long timeoutMillis;
    private final String name;

    public TimestampCache(long timeoutMillis, String name) {
        this.timeoutMillis = timeoutMillis;
        this.name = name;
    }

    public boolean isInitialized() {
        return STAMPS.containsKey(name);
    }

    /**
     * True also when no stamp was set yet.
     */
    public boolean isExpired() {
        Long stamp = STAMPS.get(name);
        return stamp == null || SystemClock.elapsedRealtime() - stamp > timeoutMillis;
    }

    public void refreshTimestamp() {
        STAMPS.put(name, SystemClock.elapsedRealtime());
    }
}
