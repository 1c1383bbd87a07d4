/*
 * Adapter observer that, on every data change, shows the swipe-refresh list when the adapter has
 * items and the empty view when it has none, and records the result in the fragment's hasOrders
 * flag.
 */
package com.norveza.asklikeplus.activities.main.fragments.orders;

import android.database.DataSetObserver;
import android.view.View;

class OrdersDataObserver extends DataSetObserver {
    final LikeOrdersFragment fragment;

    OrdersDataObserver(final LikeOrdersFragment fragment) {this.fragment = fragment;}

    @Override
    public void onChanged() {
        if (fragment.adapter.isEmpty()) {
            fragment.hasOrders = false;
            fragment.swipeRefreshLayout.setVisibility(View.GONE);
            fragment.emptyContentView.setVisibility(View.VISIBLE);
        } else {
            fragment.hasOrders = true;
            fragment.swipeRefreshLayout.setVisibility(View.VISIBLE);
            fragment.emptyContentView.setVisibility(View.GONE);
        }
    }
}
