/*
 * Saves and reads one tip string in the daily_tip preferences file under the key text, through
 * static methods that take a context.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class DailyTipPrefs extends PrefsHelper{

    private static final String DAILY_TIP_NAME = "daily_tip";
    private static final String TIP_TEXT_KEY = "text";

    public static void saveDailyTip(final Context context, final String tip) {
        getDailyTipEditor(context).putString(TIP_TEXT_KEY, tip)
                .apply();
    }

    public static String getDailyTip(final Context context) {
        final SharedPreferences prefs = getDailyTipPrefs(context);
        // Returns null until a tip has been saved; saving null removes the stored value, so it
        // reads null again.
        return prefs.getString(TIP_TEXT_KEY, null);
    }

    private static SharedPreferences.Editor getDailyTipEditor(Context context) {
        return getDailyTipPrefs(context).edit();
    }

    private static SharedPreferences getDailyTipPrefs(Context context) {
        return openPrefs(context, DAILY_TIP_NAME);
    }

}
