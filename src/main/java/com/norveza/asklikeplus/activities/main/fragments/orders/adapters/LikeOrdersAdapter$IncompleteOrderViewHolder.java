/*
 * Row holder for incomplete orders. After the base binding, it sets the progress bar's maximum to
 * the likes needed and its progress to the likes received. Example: needing 50 with 20 received
 * shows the bar at 20 of 50.
 */
package com.norveza.asklikeplus.activities.main.fragments.orders.adapters;

import android.content.res.Resources;
import android.view.View;

import butterknife.BindView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.lanmelor.asklikesdk.backend.workers.likes.data.LikeOrder;
import com.norveza.asklikeplus.R;

import events.AppEventBus;

class LikeOrdersAdapter$IncompleteOrderViewHolder extends LikeOrdersAdapter$OrderViewHolder {
  @BindView(R.id.numberProgressBar) NumberProgressBar numberProgressBar;

  LikeOrdersAdapter$IncompleteOrderViewHolder(View root, AppEventBus listener, Resources.Theme theme) {
    super(root, listener, theme);
  }

  @Override void bindOrder(LikeOrder order) {
    super.bindOrder(order);

    int bid = order.getLikeBid().getNeedLikes();
    int got = order.getGotLikes();

    numberProgressBar.setMax(bid);
    numberProgressBar.setProgress(got);
  }
}
