/*
 * Click handler for a row's delete button. It posts a DELETE_ORDER event with the order the holder
 * is bound to at click time, so a recycled row sends its current order.
 */
package com.norveza.asklikeplus.activities.main.fragments.orders.adapters;

import android.view.View;

import events.AppEventBus;

class DeleteClickListener implements View.OnClickListener {
  final LikeOrdersAdapter$OrderViewHolder holder;
  final AppEventBus listener;

  DeleteClickListener(LikeOrdersAdapter$OrderViewHolder holder, AppEventBus listener) {
    this.holder = holder;
    this.listener = listener;
  }

  @Override public void onClick(View v) {
    listener.post(new OrderEvent(OrderEventType.DELETE_ORDER, holder.order));
  }
}
