/*
 * Base for the preference classes, giving them one way to open a named preferences file private to
 * this app.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

abstract class PrefsHelper {

    protected static SharedPreferences openPrefs(Context context, String prefsName) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

}
