/*
 * Immutable message posted on the event bus by row click listeners. It pairs the click kind with
 * the order the row showed. toString prints both for logging.
 */
package com.norveza.asklikeplus.activities.main.fragments.orders.adapters;

import com.lanmelor.asklikesdk.backend.workers.likes.data.LikeOrder;

public class OrderEvent
{
	public final OrderEventType type;
	public final LikeOrder order;

	public OrderEvent( OrderEventType type, LikeOrder order )
	{
		this.type = type;
		this.order = order;
	}

	@Override
	public String toString()
	{
		final StringBuilder sb = new StringBuilder( "Event{" );
		sb.append( "type=" ).append( type );
		sb.append( ", order=" ).append( order );
		sb.append( '}' );
		return sb.toString();
	}
}
