package utils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

/**
 * Fonts named by a string resource that holds the font's asset path.
 */
public final class FontUtils {

    private FontUtils() { }

    /**
     * Null views are skipped (e.g. a dialog button that does not exist).
     */
    public static void applyFontToViews(int fontPathRes, View... views) {
        for (View view : views) {
            if (view != null) {
                TypefaceApplier.INSTANCE.applyFont(view.getContext().getString(fontPathRes), view);
            }
        }
    }

    public static void applyFont(int fontPathRes, View... views) {
        applyFontToViews(fontPathRes, views);
    }

    public static Typeface loadTypefaceFromResource(Context context, int fontPathRes) {
        return TypefaceApplier.INSTANCE.loadTypeface(context, context.getString(fontPathRes));
    }
}
