/*
 * ButterKnife binder for complete-order holders. bind casts the untyped target, and the returned
 * unbinder's constructor looks up the text view, delete button and time view inside source.
 */
package com.norveza.asklikeplus.activities.main.fragments.orders.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LikeOrdersAdapter$CompleteOrderViewHolder_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindViews(finder, (LikeOrdersAdapter$CompleteOrderViewHolder) target, source);
  }

  public Unbinder bindViews(Finder finder, LikeOrdersAdapter$CompleteOrderViewHolder target, Object source) {
    return new CompleteOrderViewHolderUnbinder<>(target, finder, source);
  }
}
