/*
 * Adapts the generic view-binder entry point to the help activity by creating the unbinder that
 * does the field binding.
 */
package com.norveza.asklikeplus.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LaunchHelpActivity_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    // The cast throws ClassCastException for any target that is not a LaunchHelpActivity.
    return bindActivity(finder, (LaunchHelpActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, LaunchHelpActivity target, Object source) {
      return new LaunchHelpActivityUnbinder<LaunchHelpActivity>(target, finder, source);
  }
}
