/*
 * Asks the fragment's presenter for the next page whenever the list's end is in view; scroll state
 * changes are ignored.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.questions;

import android.widget.AbsListView;

class QuestionsScrollListener implements AbsListView.OnScrollListener {

    final QuestionsFragment fragment;

    QuestionsScrollListener(QuestionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        //do nothing
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Counts include the footer row. For example, first 10 plus 5 visible against 15 total
        // triggers loadMore, and so does an empty list (0 + 0 >= 0). Because this repeats on every
        // scroll callback at the end, loadMore must tolerate repeated calls.
        boolean reachEndOfList = firstVisibleItem + visibleItemCount >= totalItemCount;
        if (reachEndOfList) {
            fragment.presenter.loadMore();
        }
    }
}
