/*
 * ButterKnife binder for incomplete-order holders. bind casts the untyped target, and the returned
 * unbinder's constructor looks up the text view, delete button and progress bar inside source.
 */
package com.norveza.asklikeplus.activities.main.fragments.orders.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LikeOrdersAdapter$IncompleteOrderViewHolder_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindViews(finder, (LikeOrdersAdapter$IncompleteOrderViewHolder) target, source);
  }

  public Unbinder bindViews(Finder finder, LikeOrdersAdapter$IncompleteOrderViewHolder target, Object source) {
    return new IncompleteOrderViewHolderUnbinder<>(target, finder, source);
  }
}
