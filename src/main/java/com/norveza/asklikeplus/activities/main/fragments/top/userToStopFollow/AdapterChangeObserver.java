/*
 * Keeps the fragment's empty-state view and its pull-to-refresh list container in step with the
 * adapter's item count. Each overridden change notice, whether a full change or a range update,
 * insert, remove or move, ends in the same check. A count of zero shows the empty view and hides
 * the list container, and any other count does the reverse. The fragment's fields are read at call
 * time, so a missing adapter or views cleared during teardown are skipped.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.userToStopFollow;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class AdapterChangeObserver extends RecyclerView.AdapterDataObserver {
    final UsersToStopFollowFragment fragment;

    AdapterChangeObserver(final UsersToStopFollowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        updateEmptyState();
    }

    @Override
    public void onItemRangeChanged(final int positionStart, final int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        updateEmptyState();
    }

    @Override
    public void onItemRangeInserted(final int positionStart, final int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        updateEmptyState();
    }

    @Override
    public void onItemRangeRemoved(final int positionStart, final int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        updateEmptyState();
    }

    @Override
    public void onItemRangeMoved(final int fromPosition, final int toPosition, final int itemCount) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        updateEmptyState();
    }

    private void updateEmptyState() {
        if (fragment.adapter != null) {
            final boolean isEmpty = fragment.adapter.getItemCount() == 0;
            if (isEmpty) {
                // Visibility changes only when it differs from the target, so repeated notices
                // with the same count leave the views alone. The null checks cover views cleared
                // by unbinding or by onDestroyView.
                if (fragment.emptyContentView != null && fragment.emptyContentView.getVisibility() != View.VISIBLE) {
                    fragment.emptyContentView.setVisibility(View.VISIBLE);
                }
                if (fragment.swipeRefreshLayout != null && fragment.swipeRefreshLayout.getVisibility() != View.GONE) {
                    fragment.swipeRefreshLayout.setVisibility(View.GONE);
                }
            } else {
                if (fragment.emptyContentView != null && fragment.emptyContentView.getVisibility() != View.GONE) {
                    fragment.emptyContentView.setVisibility(View.GONE);
                }
                if (fragment.swipeRefreshLayout != null && fragment.swipeRefreshLayout.getVisibility() != View.VISIBLE) {
                    fragment.swipeRefreshLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
