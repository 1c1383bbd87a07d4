/*
 * Stores named long values in the app_longs preferences file behind a shared instance.
 * getLongValue takes its fallback from the static map, while getLongOrDefault takes it from the
 * caller.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class AppLongsPrefs extends PrefsHelper {

    private static final Map<String, Long> defaults;

    static {
        defaults = new HashMap<>();
        // Example: before any write, last_earned_points_time reads 0 and boost_item_number reads
        // -1.
        defaults.put("last_earned_points_time", 0L);
        defaults.put("boost_item_number", -1L);
    }

    private final Context appContext;

    public AppLongsPrefs(Context appContext) {
        // Unlike AppFlagsPrefs, the given context is kept exactly as passed.
        this.appContext = appContext;
    }

    public void setLongValue(final String key, final Long value) {
        getLongPrefs().edit().putLong(key, value).apply();
    }

    public Long getLongValue(final String key) {
        return getLongPrefs().getLong(key, defaults.get(key));
    }

    public Long getLongOrDefault(final String key, final Long defaultV) {
        return getLongPrefs().getLong(key, defaultV);
    }

    private SharedPreferences getLongPrefs() {
        return openPrefs(appContext, "app_longs");
    }

    public static AppLongsPrefs getInstance() {
        return AppLongsHolder.instance;
    }

}
