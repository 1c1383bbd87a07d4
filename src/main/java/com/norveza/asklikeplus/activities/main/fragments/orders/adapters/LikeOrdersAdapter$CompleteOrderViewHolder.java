/*
 * Row holder for complete orders. After the base binding, it shows the order's last modification
 * time as year/month/day hour:minute, using the default time zone.
 */
package com.norveza.asklikeplus.activities.main.fragments.orders.adapters;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lanmelor.asklikesdk.backend.workers.likes.data.LikeOrder;
import com.norveza.asklikeplus.R;

import events.AppEventBus;

import java.text.SimpleDateFormat;

class LikeOrdersAdapter$CompleteOrderViewHolder extends LikeOrdersAdapter$OrderViewHolder {
  @BindView(R.id.timeTextView) TextView timeTextView;

  LikeOrdersAdapter$CompleteOrderViewHolder(View root, AppEventBus listener, Resources.Theme theme) {
    super(root, listener, theme);
  }

  @SuppressLint("SimpleDateFormat") @Override void bindOrder(LikeOrder order) {
    super.bindOrder(order);

    // A new formatter is built on each bind. The long is boxed and formatted as milliseconds since
    // the epoch.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
    long time = order.getLastModificationTime();
    timeTextView.setText(sdf.format(time));
  }
}
