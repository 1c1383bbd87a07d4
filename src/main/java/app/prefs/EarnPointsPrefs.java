/*
 * Keeps the earned-points balance as an int and a stable-earnings boolean in the
 * EARN_POINTS_SERVICE preferences file. Every method is static and opens the file from the context
 * it is given.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

class EarnPointsPrefs extends PrefsHelper {

    private static final String EARN_PREFS_NAME = "EARN_POINTS_SERVICE";
    private static final String CURRENT_EARNING_BALANCE = "CURRENT_EARNING_BALANCE";
    private static final String IS_STABLE_EARNINGS = "IS_STABLE_EARNINGS";

    public static void resetBalance(Context context) {
        // Writes 0 instead of removing the key; both read the same, since getBalance also defaults
        // to 0.
        setBalance(context, 0);
    }

    public static void setBalance(final Context context, final int newBalance) {
        getEarnPrefs(context).edit()
                .putInt(CURRENT_EARNING_BALANCE, newBalance)
                .apply();
    }

    public static int getBalance(final Context context) {
        return getEarnPrefs(context).getInt(CURRENT_EARNING_BALANCE, 0);
    }

    public static boolean isStableEarnings(final Context context) {
        // Stable earnings default to true, so this reads true until false has been set.
        return getEarnPrefs(context).getBoolean(IS_STABLE_EARNINGS, true);
    }

    public static void setStableEarnings(final Context context, boolean isStableEarnings) {
        getBalanceEditor(context).putBoolean(IS_STABLE_EARNINGS, isStableEarnings)
                .apply();
    }

    /**
     * Returns a plain editor for the same file, used here to write the boolean.
     */
    private static SharedPreferences.Editor getBalanceEditor(Context context) {
        return getEarnPrefs(context).edit();
    }

    private static SharedPreferences getEarnPrefs(Context context) {
        return openPrefs(context, EARN_PREFS_NAME);
    }

}
