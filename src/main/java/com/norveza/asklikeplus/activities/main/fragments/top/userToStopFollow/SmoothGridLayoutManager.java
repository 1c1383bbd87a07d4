/*
 * Grid layout whose smooth scroll ends up driven by a SlowSmoothScroller aimed at the requested
 * position, with the column count passed in by the fragment.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.userToStopFollow;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

class SmoothGridLayoutManager extends GridLayoutManager {
    final UsersToStopFollowFragment fragment;

    public SmoothGridLayoutManager(final UsersToStopFollowFragment fragment, final Context context, final int columnCount) {
        super(context, columnCount);
        this.fragment = fragment;
    }


    @Override
    public void smoothScrollToPosition(final RecyclerView recyclerView, final RecyclerView.State state,
                                       final int position) {
        super.smoothScrollToPosition(recyclerView, state, position);
        // This scroller starts after the default one, so startSmoothScroll stops the default one
        // and the slower scroller carries the motion.
        final LinearSmoothScroller smoothScroller = new SlowSmoothScroller(this, recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
