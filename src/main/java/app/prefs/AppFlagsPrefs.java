/*
 * Stores named boolean flags in the app_flags preferences file, with one shared instance reached
 * through getInstance. Reads fall back to a per-key default from the static map or to a default
 * the caller supplies, and writes go through apply.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class AppFlagsPrefs extends PrefsHelper{

    /**
     * Every listed key defaults to false, and keys absent from the map also fall back to false.
     */
    private static final Map<String, Boolean> defaultFlags;

    static {
        defaultFlags = new HashMap<>();
        defaultFlags.put("is_auto_authentication", false);
        defaultFlags.put("is_auto_authentication_checkbox", false);
        defaultFlags.put("is_auto_following_while_earning_points", false);
        defaultFlags.put("is_auto_authentication_web_view_checkbox", false);
        defaultFlags.put("is_auto_authentication_web_view", false);
        defaultFlags.put("terms_of_service_accepted_v2", false);
    }

    public AppFlagsPrefs(Context appContext) {
        // Keeping the application context rather than the argument means the shared instance holds
        // no reference to a shorter-lived context.
        this.appContext = appContext.getApplicationContext();
    }

    private final Context appContext;

    public boolean getFlag(final String flagKey) {
        SharedPreferences prefs = openPrefs(appContext, "app_flags");
        // Example: before any write, getFlag("terms_of_service_accepted_v2") returns false from
        // the map, and an unlisted key returns false through the null check.
        return prefs.getBoolean(flagKey, defaultFlags.get(flagKey) == null ? false : defaultFlags.get(flagKey));
    }

    public boolean getFlagWithDefault(final String flagKey, final boolean defaultValue) {
        SharedPreferences prefs = openPrefs(appContext, "app_flags");
        return prefs.getBoolean(flagKey, defaultValue);
    }

    public void setFlag(final String flagKey, final boolean flagValue) {
        SharedPreferences prefs = openPrefs(appContext, "app_flags");
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following getFlag already sees the new value.
        prefs.edit().putBoolean(flagKey, flagValue)
                .apply();
    }

    public static AppFlagsPrefs getInstance() {
        return AppFlagsHolder.instance;
    }

}
