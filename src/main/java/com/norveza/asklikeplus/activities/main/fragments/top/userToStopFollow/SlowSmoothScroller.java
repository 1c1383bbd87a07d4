/*
 * Gives slower smooth scrolling for the fragment's grid, aimed by the layout manager.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.userToStopFollow;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearSmoothScroller;
import android.util.DisplayMetrics;

class SlowSmoothScroller extends LinearSmoothScroller {

    final SmoothGridLayoutManager layoutManager;

    SlowSmoothScroller(final SmoothGridLayoutManager layoutManager, final Context context) {
        super(context);
        this.layoutManager = layoutManager;
    }

    @Override
    public PointF computeScrollVectorForPosition(final int targetPosition) {
        // Scrolls upward for targets above the first visible item, downward otherwise.
        final int firstChildPos = layoutManager.getChildCount() == 0
                ? 0 : layoutManager.getPosition(layoutManager.getChildAt(0));
        // For example, with item 10 first on screen, target 4 gives (0, -1) and target 12 gives
        // (0, 1). When there are no children, position 0 counts as the first one.
        return new PointF(0, targetPosition < firstChildPos ? -1 : 1);
    }

    @Override
    protected float calculateSpeedPerPixel(final DisplayMetrics displayMetrics) {
        // Milliseconds per pixel. At 160 dpi this is 0.3125 ms, so 1000 px takes about 312 ms,
        // twice the library default of 25f per dpi.
        return 50f / displayMetrics.densityDpi;
    }
}
