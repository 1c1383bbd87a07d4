/*
 * ButterKnife view binder for the fragment. bind hands off to createUnbinder, which builds a
 * FragmentUnbinder that looks up the three views at once and returns it for unbinding later.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.userToStopFollow;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UsersToStopFollowFragment_ViewBinder implements ViewBinder<com.norveza.asklikeplus.activities.main.fragments.top.userToStopFollow.UsersToStopFollowFragment> {
  @Override
  public Unbinder bind(Finder finder,
      com.norveza.asklikeplus.activities.main.fragments.top.userToStopFollow.UsersToStopFollowFragment target,
      Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder,
      com.norveza.asklikeplus.activities.main.fragments.top.userToStopFollow.UsersToStopFollowFragment target,
      Object source) {
    return new FragmentUnbinder<>(target, finder, source);
  }
}
