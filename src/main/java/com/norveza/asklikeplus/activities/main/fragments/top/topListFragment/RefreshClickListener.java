/*
 * Click listener set on the empty view's icon that sends every click to fragment.onRefresh, the
 * same path as a swipe refresh.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.topListFragment;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

    final TopListFragment fragment;

    RefreshClickListener(TopListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onRefresh();
    }
}
