/*
 * Implements ButterKnife's ViewBinder for EarningPointsFragment. Both bind and bindFragment pass
 * the finder, target and source to a new EarningPointsFragmentUnbinder and return it as the
 * Unbinder.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.earnings;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EarningPointsFragment_ViewBinder implements ViewBinder<EarningPointsFragment> {
  @Override
  public Unbinder bind(Finder finder, EarningPointsFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, EarningPointsFragment target, Object source) {
    return new EarningPointsFragmentUnbinder<>(target, finder, source);
  }
}
