/*
 * ButterKnife binder for the base order holder. bind casts the untyped target, and the returned
 * unbinder looks up the text view and delete button inside source.
 */
package com.norveza.asklikeplus.activities.main.fragments.orders.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LikeOrdersAdapter$OrderViewHolder_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindViews(finder, (LikeOrdersAdapter$OrderViewHolder) target, source);
  }

  public Unbinder bindViews(Finder finder, LikeOrdersAdapter$OrderViewHolder target, Object source) {
    return new OrderViewHolderUnbinder<>(target, finder, source);
  }
}
