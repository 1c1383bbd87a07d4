/*
 * Binds a LikeAttemptsFragment's views: both methods create a LikeAttemptsUnbinder, whose
 * constructor looks up and assigns the views and whose unbind clears them.
 */
package com.norveza.asklikeplus.activities.main.fragments.testStatistics.likeAttempts;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LikeAttemptsFragment_ViewBinder implements ViewBinder<LikeAttemptsFragment> {
  @Override
  public Unbinder bind(Finder finder, LikeAttemptsFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, LikeAttemptsFragment target, Object source) {
    return new LikeAttemptsUnbinder<>(target, finder, source);
  }
}
