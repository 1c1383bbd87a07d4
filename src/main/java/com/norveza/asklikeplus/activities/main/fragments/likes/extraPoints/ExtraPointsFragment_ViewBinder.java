/*
 * Binds an ExtraPointsFragment's views and returns the ExtraPointsFragmentUnbinder that later
 * clears them.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.extraPoints;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExtraPointsFragment_ViewBinder implements ViewBinder<ExtraPointsFragment> {
  @Override
  public Unbinder bind(Finder finder, ExtraPointsFragment target, Object source) {
    // Binding happens inside the unbinder's constructor, so the returned object is already bound.
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, ExtraPointsFragment target, Object source) {
    return new ExtraPointsFragmentUnbinder<>(target, finder, source);
  }
}
