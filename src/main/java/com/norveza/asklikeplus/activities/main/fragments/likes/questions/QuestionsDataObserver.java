/*
 * Keeps the questions screen in step with the adapter. After each data change, an empty adapter
 * shows the empty-state view and hides the swipe-refresh list, and a non-empty one does the
 * reverse.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.questions;

import android.database.DataSetObserver;
import android.view.View;

class QuestionsDataObserver extends DataSetObserver {

    final QuestionsFragment fragment;

    QuestionsDataObserver(QuestionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        try {
            if (fragment.adapter.isEmpty()) {
                fragment.updateEmptyState();
                fragment.swipeRefreshLayout.setVisibility(View.GONE);
            } else {
                fragment.hideEmptyState();
                fragment.swipeRefreshLayout.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException e) {
            //fragment view probably is destroyed while this method was called
        }

    }
}
