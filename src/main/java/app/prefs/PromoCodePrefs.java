/*
 * Saves a promo code string under promo_code in the promo_code_preferences file. The write goes
 * through apply, so the call returns before the value reaches disk.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PromoCodePrefs extends PrefsHelper {

    private static final String PROMO_PREFS = "promo_code_preferences";
    private static final String PROMO_CODE_KEY = "promo_code";

    public static void savePromoCode(final Context context, final String promoCode) {
        getPromoEditor(context).putString(PROMO_CODE_KEY, promoCode)
                .apply();
    }

    private static SharedPreferences.Editor getPromoEditor(final Context context) {
        return getPromoPrefs(context).edit();
    }

    private static SharedPreferences getPromoPrefs(Context context) {
        return openPrefs(context, PROMO_PREFS);
    }

}
