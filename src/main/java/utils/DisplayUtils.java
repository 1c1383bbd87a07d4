package utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import views.earningPointsButton.DensityUtils;

public final class DisplayUtils {

    private DisplayUtils() { }

    public static float dpToPx(float dp, Context context) {
        return DensityUtils.dpToPx(context, dp);
    }

    public static double getScreenWidthDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels / (double) metrics.density;
    }

    /**
     * How many columns of columnWidth dp fit across the screen; 0 when not even one does.
     */
    public static int computeSpanCount(Activity activity, int columnWidth) {
        return (int) (getScreenWidthDp(activity) / columnWidth);
    }
}
