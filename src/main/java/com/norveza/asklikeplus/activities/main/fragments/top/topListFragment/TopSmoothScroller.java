/*
 * Smooth scroller used by SmoothGridLayoutManager. It always moves in the positive vertical
 * direction and sets its own speed from screen density. It keeps the layout manager passed to it,
 * but its methods do not use it.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.topListFragment;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearSmoothScroller;
import android.util.DisplayMetrics;

class TopSmoothScroller extends LinearSmoothScroller {

    final SmoothGridLayoutManager layoutManager;

    TopSmoothScroller(SmoothGridLayoutManager layoutManager, Context context) {
        super(context);
        this.layoutManager = layoutManager;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        //This makes the scroller always scroll to bottom.
        return new PointF(0, 1);
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Milliseconds per pixel equal 50 divided by densityDpi. For example, at 160 dpi that is
        // 0.3125 ms per pixel, so 1000 px takes about 312 ms before any deceleration.
        return 50f / displayMetrics.densityDpi;
    }
}
