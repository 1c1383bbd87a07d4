/*
 * Tracks the loading state of the orders screen and turns operation results into view updates and
 * short toast messages. Each operation sets its own flag in progressCounter when it starts and
 * clears it on success or error. The view's loading indicator is started on every start, but it is
 * finished only when no flag remains set, so overlapping operations keep it visible. Loaded orders
 * are read from the shared ClientData singleton rather than passed in.
 */
package com.norveza.asklikeplus.activities.main.fragments.orders;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.widget.Toast;

import com.lanmelor.asklikesdk.backend.workers.likes.data.LikeOrder;
import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.client.state.ClientData;

import utils.FlagList;

class OrdersModelImpl implements OrdersModel
{
	private Context context;
	private OrdersView view;
	private LikeOrder orderToDelete;
	private LikeOrder shownOrder;
	/**
	 * Flag indices are 0 for loading orders, 1 for cancelling an incomplete order, 2 for deleting
	 * one complete order and 3 for deleting all complete orders, which fits the size of 4 below.
	 */
	private FlagList progressCounter;
	/**
	 * onOrdersLoaded reads the likes from this shared state instead of taking them as an argument.
	 */
	private final ClientData session = ClientData.getInstance();


	public OrdersModelImpl( OrdersView view )
	{
		this.view = view;

		// The view must be a Fragment attached to an activity, because the cast and getActivity()
		// both run at construction.
		context = ((Fragment)view).getActivity().getApplicationContext();

		// One flag per kind of running operation
		this.progressCounter = FlagList.create(4);
	}

	@Override
	public LikeOrder getShownOrder()
	{
		return shownOrder;
	}

	@Override
	public LikeOrder getOrderToDelete()
	{
		return orderToDelete;
	}

	@Override
	public int getOrderCount()
	{
		// The row count comes from the view, not from the session state.
		return view.getOrderCount();
	}

	@Override
	public void setOrderToDelete( LikeOrder orderToDelete )
	{
		this.orderToDelete = orderToDelete;
	}

	@Override
	public void setShownOrder( LikeOrder shownOrder )
	{
		this.shownOrder = shownOrder;
	}

	@Override
	public void onIncompleteOrdersRequested()
	{
		startLoading( 0 );
	}

	@Override
	public void onOrdersLoaded()
	{
		// A finished load with no likes in the session is reported to the view as a failure. Flag
		// 0 is cleared in either case.
		if( session.hasLikes() )
		{
			view.setOrders( session.getLikes() );
		}
		else
		{
			view.onLoadFailed();
		}

		finishLoading( 0 );
	}

	@Override
	public void onOrdersLoadError()
	{
		finishLoading( 0 );

		showToast( R.string.connectionErrorMsg );
	}

	@Override
	public void onUpdateOrdersError()
	{
		finishLoading( 0 );

		showToast( R.string.updatingOrdersErrorMsg );
	}

	@Override
	public void onDeleteCompleteOrdersStarted()
	{
		startLoading( 3 );
	}

	@Override
	public void onOrdersDeleted( int count )
	{
		view.removeCompleteOrders( count );

		finishLoading( 3 );

		showToast( R.string.ordersDeletedMsg );
	}

	@Override
	public void onDeleteCompleteOrdersConnectionError()
	{
		finishLoading( 3 );

		showToast( R.string.connectionErrorMsg );
	}

	@Override
	public void onDeleteCompleteOrdersError()
	{
		finishLoading( 3 );

		showToast( R.string.deletingCompleteOrdersErrorMsg );
	}

	@Override
	public void onDeleteCompleteOrderStarted()
	{
		startLoading( 2 );
	}

	@Override
	public void onCompleteOrderDeleted( LikeOrder completeOrder )
	{
		view.removeOrder( completeOrder );

		finishLoading( 2 );

		showToast( R.string.orderDeletedMsg );
	}

	@Override
	public void onDeleteCompleteOrderConnectionError()
	{
		finishLoading( 2 );

		showToast( R.string.connectionErrorMsg );
	}

	@Override
	public void onDeleteCompleteOrderError()
	{
		finishLoading( 2 );

		showToast( R.string.deletingCompleteOrderErrorMsg );
	}

	@Override
	public void onCancelOrderStarted()
	{
		startLoading( 1 );
	}

	@Override
	public void onIncompleteOrderDeleted( LikeOrder incompleteOrder )
	{
		view.removeOrder( incompleteOrder );

		finishLoading( 1 );

		showToast( R.string.orderDeletedMsg );
	}

	@Override
	public void onCancelOrderConnectionError()
	{
		finishLoading( 1 );

		showToast( R.string.connectionErrorMsg );
	}

	@Override
	public void onCancelOrderError()
	{
		finishLoading( 1 );

		showToast( R.string.cancelingOrderErrorMsg );
	}

	@Override
	public void onNoCompletedOrders()
	{
		// Only shows a message and touches no flag, so it needs no matching start call.
		showToast( R.string.youDoNotHaveAnyCompletedOrdersTxt );
	}

	@Override
	public void onDestroy()
	{
		// Releases the fragment, its context and the held orders so this model no longer
		// references them.
		context = null;
		view = null;
		orderToDelete = null;
		shownOrder = null;
	}

	/**
	 * Clears one flag and notifies the view only once every flag is clear. Example: with flags 0
	 * and 3 set, finishing 0 leaves the indicator up, and finishing 3 afterwards calls
	 * onLoadingFinished.
	 */
	private void finishLoading( int flag )
	{
		progressCounter.setFalse( flag );
		if( progressCounter.isAllFalse() )
		{
			view.onLoadingFinished();
		}
	}

	/**
	 * The view is notified on every start, even while another flag is already set, so it can
	 * receive repeated onLoadingStarted calls.
	 */
	private void startLoading( int flag )
	{
		progressCounter.setTrue( flag );
		view.onLoadingStarted();
	}

	private void showToast( int resId )
	{
		// A NullPointerException while building or showing the toast is logged at info level and
		// not rethrown.
		try
		{
			Toast.makeText( context, resId, Toast.LENGTH_SHORT ).show();
		}
		catch( NullPointerException e )
		{
			Log.i( "appdev", "WTF Android?" );
		}
	}
}
