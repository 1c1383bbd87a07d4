/*
 * ButterKnife ViewBinder for LaunchActivity; the view lookup itself happens in the
 * LaunchActivityUnbinder constructor that bind returns.
 */
package com.norveza.asklikeplus.activities.auth;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LaunchActivity_ViewBinder implements ViewBinder<LaunchActivity> {
  @Override
  public Unbinder bind(Finder finder, LaunchActivity target, Object source) {
    return new LaunchActivityUnbinder<>(target, finder, source);
  }
}
