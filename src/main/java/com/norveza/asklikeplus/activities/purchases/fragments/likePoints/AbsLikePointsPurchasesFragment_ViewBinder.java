/*
 * ButterKnife entry point for AbsLikePointsPurchasesFragment: bind wraps the target, finder and
 * source in a new AbsLikePointsPurchasesFragment_ViewBinding and returns it as the Unbinder.
 */
package com.norveza.asklikeplus.activities.purchases.fragments.likePoints;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AbsLikePointsPurchasesFragment_ViewBinder implements ViewBinder<AbsLikePointsPurchasesFragment> {
  @Override public Unbinder bind(Finder finder, AbsLikePointsPurchasesFragment target, Object source) {
    return new AbsLikePointsPurchasesFragment_ViewBinding<>(target, finder, source);
  }
}
