/*
 * Click handler for the empty view's icon. When the view has a refresh listener, it calls
 * onRefresh and then shows the spinner on the view's swipe layout if there is one. With no
 * listener, a click does nothing.
 */
package com.norveza.asklikeplus.activities.main.fragments.orders;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final EmptyOrdersView view;

    RefreshClickListener(final EmptyOrdersView view) {this.view = view;}

    @Override
    public void onClick(final View v) {
        SwipeRefreshLayout.OnRefreshListener listener = view.onRefreshListener;
        if (listener != null) {
            listener.onRefresh();
            SwipeRefreshLayout refreshLayout = view.getSwipeRefreshLayout();
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(true);
            }
        }
    }
}
