/*
 * Click handler for a whole row. It posts a SHOW_MORE event with the order the holder is bound to
 * at click time, so a recycled row sends its current order.
 */
package com.norveza.asklikeplus.activities.main.fragments.orders.adapters;

import android.view.View;

import events.AppEventBus;

class ShowMoreClickListener implements View.OnClickListener {
  final LikeOrdersAdapter$OrderViewHolder holder;
  final AppEventBus listener;

  ShowMoreClickListener(LikeOrdersAdapter$OrderViewHolder holder, AppEventBus listener) {
    this.holder = holder;
    this.listener = listener;
  }

  @Override public void onClick(View v) {
    listener.post(new OrderEvent(OrderEventType.SHOW_MORE, holder.order));
  }
}
