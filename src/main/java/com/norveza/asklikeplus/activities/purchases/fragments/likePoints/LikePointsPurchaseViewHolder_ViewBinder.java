/*
 * ButterKnife entry point for LikePointsPurchaseViewHolder: bind builds a
 * LikePointsPurchaseViewHolder_ViewBinding, which assigns the nine view fields at once, and
 * returns it for unbinding.
 */
package com.norveza.asklikeplus.activities.purchases.fragments.likePoints;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LikePointsPurchaseViewHolder_ViewBinder implements ViewBinder<LikePointsPurchaseViewHolder> {
  @Override public Unbinder bind(Finder finder, LikePointsPurchaseViewHolder target, Object source) {
    return new LikePointsPurchaseViewHolder_ViewBinding<>(target, finder, source);
  }
}
