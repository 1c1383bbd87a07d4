/*
 * Backs a list view of like orders with its own copy of the list. It picks one of two row layouts
 * by whether an order is complete. Rows are recycled: each view keeps its holder as its tag, and
 * the holder is rebound to the new position. Holders share the event bus, so row clicks leave as
 * events. Replacing the list, removing one order or trimming complete orders each ends with a
 * change notification.
 */
package com.norveza.asklikeplus.activities.main.fragments.orders.adapters;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanmelor.asklikesdk.backend.workers.likes.data.LikeOrder;
import com.norveza.asklikeplus.R;

import events.AppEventBus;

import java.util.ArrayList;
import java.util.List;

import utils.log2.Logger;

public class LikeOrdersAdapter extends BaseAdapter
{
	private final Resources.Theme theme;
	private final AppEventBus listener;
	private final LayoutInflater inflater;
	/**
	 * setOrders copies into this list, so later changes to the caller's list are not seen here.
	 */
	private final List<LikeOrder> orders;

	public LikeOrdersAdapter( AppEventBus listener,
							  LayoutInflater inflater,
							  Resources.Theme theme )
	{
		this.listener = listener;
		this.inflater = inflater;
		this.orders = new ArrayList<>();
		this.theme = theme;
	}

	@Override
	public int getViewTypeCount()
	{
		// Must match getItemViewType, which returns 0 for complete orders and 1 for incomplete
		// ones.
		return 2;
	}

	@Override
	public int getItemViewType( int position )
	{
		return isComplete(getOrder( position ))?0:1;
	}

	public void setOrders( List<LikeOrder> orders )
	{
		this.orders.clear();
		this.orders.addAll( orders );

		notifyDataSetChanged();
	}

	public void removeOrder( LikeOrder order )
	{
		// Removes the first equal element. No notification is sent if nothing matched.
		if( orders.remove( order ) )
		{
			notifyDataSetChanged();
		}
	}

	public void removeCompleteOrders( int count )
	{
		int totalDeleted = 0;

		// Scans from the front and stops once count complete orders are gone. A count larger than
		// the number present removes them all. Example: [C, I, C, C] with count 2 removes the
		// first and third elements, leaving [I, C].
		for( int i = 0; i < orders.size() && totalDeleted != count ; i++ )
		{
			LikeOrder order = orders.get( i );
			if( order.isComplete() )
			{
				orders.remove( order );

				// Stepping i back makes up for the shift, so the element that moved into slot i is
				// still checked.
				i--;
				totalDeleted++;
			}
		}

		log( "Removed all complete orders [" + totalDeleted + "]" );
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return orders.size();
	}

	@Override
	public Object getItem( int position )
	{
		return getOrder( position );
	}

	public LikeOrder getOrder( int position )
	{
		return orders.get(position);
	}

	@Override
	public long getItemId( int position )
	{
		// The position doubles as the id, so ids change whenever rows are added or removed.
		return position;
	}

	@Override
	public View getView( int position, View convertView, ViewGroup parent )
	{
		LikeOrder order = getOrder( position );

		// With no recycled view, each branch inflates its layout and stores a new holder as the
		// tag. Otherwise it rebinds the tagged holder. A recycled view comes from the same view
		// type, so the cast matches.
		switch( getItemViewType( position ) )
		{
			case 0:
				if( convertView == null )
				{
					convertView = inflater.inflate( R.layout.view_like_order_complete, null );
					LikeOrdersAdapter$CompleteOrderViewHolder completeOrderViewHolder = new LikeOrdersAdapter$CompleteOrderViewHolder( convertView, listener, theme );
					completeOrderViewHolder.bindOrder( order );

					convertView.setTag( completeOrderViewHolder );
				}
				else
				{
					LikeOrdersAdapter$CompleteOrderViewHolder completeOrderViewHolder = (LikeOrdersAdapter$CompleteOrderViewHolder)convertView.getTag();
					completeOrderViewHolder.bindOrder( order );
				}
				break;

			case 1:
				if( convertView == null )
				{
					convertView = inflater.inflate( R.layout.view_like_order_incomplete, null );
					LikeOrdersAdapter$IncompleteOrderViewHolder completeOrderViewHolder = new LikeOrdersAdapter$IncompleteOrderViewHolder( convertView, listener, theme );
					completeOrderViewHolder.bindOrder( order );

					convertView.setTag( completeOrderViewHolder );
				}
				else
				{
					LikeOrdersAdapter$IncompleteOrderViewHolder completeOrderViewHolder = (LikeOrdersAdapter$IncompleteOrderViewHolder)convertView.getTag();
					completeOrderViewHolder.bindOrder( order );
				}
				break;

			default:
				throw new IllegalStateException();
		}

		return convertView;
	}

	/**
	 * Returns the index of the first incomplete order, or the count when there is none. Example:
	 * [C, C, I] gives 2, three complete orders give 3, and an empty list gives 0.
	 */
	public int getFirstIncompleteIndex()
	{
		int totalOrders = getCount(), index = totalOrders;

		for( int i = 0; i < totalOrders; i++ )
		{
			LikeOrder order = orders.get(i);
			if( !order.isComplete() )
			{
				index = i;

				break;
			}
		}

		return index;
	}

	private static boolean isComplete( LikeOrder order )
	{
		return order.isComplete();
	}

	public void clearOrders(){

		orders.clear();

		notifyDataSetChanged();
	}

	private static void log( String message )
	{
		Logger.log( message, LikeOrdersAdapter.class.getSimpleName() );
	}
}
