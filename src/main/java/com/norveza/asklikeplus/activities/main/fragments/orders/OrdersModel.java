/*
 * Declares what the orders screen's model offers. It holds the order currently shown and the order
 * marked for deletion, and reports the row count. It receives start, success and error callbacks
 * for four operations: loading orders, deleting all complete orders, deleting one complete order
 * and cancelling an incomplete one.
 */
package com.norveza.asklikeplus.activities.main.fragments.orders;

import com.lanmelor.asklikesdk.backend.workers.likes.data.LikeOrder;

interface OrdersModel
{
	LikeOrder getShownOrder();

	LikeOrder getOrderToDelete();

	int getOrderCount();

	void setOrderToDelete( LikeOrder orderToDelete );

	void setShownOrder( LikeOrder shownOrder );

	void onIncompleteOrdersRequested();

	void onOrdersLoaded();

	void onOrdersLoadError();

	void onUpdateOrdersError();

	void onDeleteCompleteOrdersStarted();

	/**
	 * The implementation passes count on to the view, which trims that many complete rows.
	 */
	void onOrdersDeleted( int count );

	void onDeleteCompleteOrdersConnectionError();

	void onDeleteCompleteOrdersError();

	void onDeleteCompleteOrderStarted();

	void onCompleteOrderDeleted( LikeOrder completeOrder );

	void onDeleteCompleteOrderConnectionError();

	void onDeleteCompleteOrderError();

	void onCancelOrderStarted();

	void onIncompleteOrderDeleted( LikeOrder incompleteOrder );

	void onCancelOrderConnectionError();

	void onCancelOrderError();

	void onNoCompletedOrders();

	void onDestroy();
}
