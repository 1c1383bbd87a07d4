/*
 * Callbacks the orders model uses to drive the screen: start and finish the loading indicator,
 * replace or remove rows, report a failed load and give the row count.
 */
package com.norveza.asklikeplus.activities.main.fragments.orders;

import com.lanmelor.asklikesdk.backend.workers.likes.data.LikeOrder;

import java.util.List;

interface OrdersView
{
	void onLoadingStarted();

	void setOrders( List<LikeOrder> orders );

	void removeOrder( LikeOrder order );

	void removeCompleteOrders( int count );

	void onLoadingFinished();

	int getOrderCount();

	void onLoadFailed();
}
