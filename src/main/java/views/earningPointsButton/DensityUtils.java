/*
 * Multiplies dp by the display density; e.g. 14dp at density 2.0 gives 28px.
 */
package views.earningPointsButton;

import android.content.Context;

public class DensityUtils {

    public static float dpToPx(Context context, float dp) {
        return context.getResources().getDisplayMetrics().density * dp;
    }
}
