/*
 * Base holder for one order row. The constructor binds the annotated views inside root and sends
 * clicks to the shared event bus: a tap on the row posts SHOW_MORE, and the delete button posts
 * DELETE_ORDER. It also applies the light font to the row. bindOrder stores the order those
 * listeners read at click time. It then shows received versus needed likes and adds an error icon
 * when the complaint count is high.
 */
package com.norveza.asklikeplus.activities.main.fragments.orders.adapters;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanmelor.asklikesdk.backend.workers.likes.data.LikeOrder;
import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.ui.DrawableLoader;

import events.AppEventBus;

import utils.FontUtils;

abstract class LikeOrdersAdapter$OrderViewHolder {
  @BindView(R.id.textView) TextView textView;
  @BindView(R.id.deleteImageButton) ImageButton deleteImageButton;

  /**
   * Both click listeners read this field when clicked, not when they are created.
   */
  protected LikeOrder order;
  private final AppEventBus listener;
  private final Resources.Theme theme;

  LikeOrdersAdapter$OrderViewHolder(View root, AppEventBus listener, Resources.Theme theme) {
    // Must run before the listener setup below, because deleteImageButton is null until it is
    // bound.
    ButterKnife.bind(this, root);
    this.listener = listener;
    this.theme = theme;

    root.setOnClickListener(new ShowMoreClickListener(this, listener));
    deleteImageButton.setOnClickListener(new DeleteClickListener(this, listener));

    FontUtils.applyFontToViews(R.string.font_roboto_light, new View[]{root});
  }

  void bindOrder(LikeOrder order) {
    this.order = order;

    int bid = order.getLikeBid().getNeedLikes();
    int got = order.getGotLikes();
    // Example: 20 received of 50 needed shows "20 / 50".
    textView.setText(String.format("%s / %s", got, bid));

    // Many complaints: mark the order with an error icon
    if (order.getComplainsCount() >= 25) {
      Drawable drawable = DrawableLoader.INSTANCE.getDrawable(R.drawable.ic_error_red_400_24dp, theme, true);
      textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    } else {
      // Clearing is needed because a recycled row would otherwise keep the icon from its previous
      // order.
      textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }
  }
}
