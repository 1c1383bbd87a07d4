/*
 * Staggered grid manager whose smoothScrollToPosition lets the base class start a scroll, then
 * starts a TopSmoothScroller aimed at the same position. Starting the second scroller stops the
 * running one, so the custom scroller's downward direction and speed take effect.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.topListFragment;

import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

class SmoothGridLayoutManager extends StaggeredGridLayoutManager {

    final TopListFragment fragment;


    SmoothGridLayoutManager(TopListFragment fragment, int spanCount, int orientation) {
        super(spanCount, orientation);
        this.fragment = fragment;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView,
                                       RecyclerView.State state, int position) {
        // The base scroll starts first; startSmoothScroll below stops it when it starts the
        // replacement scroller.
        super.smoothScrollToPosition(recyclerView, state, position);
        LinearSmoothScroller smoothScroller =
                new TopSmoothScroller(this, recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
