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
        // Always scrolls downward, whatever the target position.
        return new PointF(0, 1);
    }

    @Override
    protected float calculateSpeedPerPixel(final DisplayMetrics displayMetrics) {
        return 50f / displayMetrics.densityDpi;
    }
}
