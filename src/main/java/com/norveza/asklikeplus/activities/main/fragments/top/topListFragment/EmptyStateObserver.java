/*
 * Adapter observer that swaps the fragment between its empty-content view and its swipe-refresh
 * list, based on the adapter's item count. It reads the fragment's package-private fields
 * directly. The null checks let it run after those views have been cleared. Only onChanged is
 * overridden, so range notifications such as inserts or removals do not trigger the swap.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.topListFragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class EmptyStateObserver extends RecyclerView.AdapterDataObserver {

    final TopListFragment fragment;

    EmptyStateObserver(TopListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        // Reads the live count on every change; zero means empty, and any positive count means the
        // list is shown.
        int itemCount = fragment.adapter.getItemCount();
        if (itemCount == 0) {
            if (fragment.emptyContentView != null) {
                // The visibility check avoids calling show again on a view that is already
                // visible.
                if (fragment.emptyContentView.getVisibility() != View.VISIBLE) {
                    fragment.emptyContentView.show();
                }
            }
            if (fragment.swipeRefreshLayout != null) {
                // GONE, not INVISIBLE, so the hidden list takes no layout space.
                if (fragment.swipeRefreshLayout.getVisibility() != View.GONE) {
                    fragment.swipeRefreshLayout.setVisibility(View.GONE);
                }
            }

        } else {
            if (fragment.emptyContentView != null) {
                // Any state other than GONE, including INVISIBLE, counts as still shown and is
                // hidden.
                if (fragment.emptyContentView.getVisibility() != View.GONE) {
                    fragment.emptyContentView.hide();
                }
            }
            if (fragment.swipeRefreshLayout != null) {
                if (fragment.swipeRefreshLayout.getVisibility() != View.VISIBLE) {
                    fragment.swipeRefreshLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
