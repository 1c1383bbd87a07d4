/*
 * Binds a TopListFragment: bind delegates to bindFragment, whose new Unbinder does every lookup in
 * its constructor. The caller keeps the returned Unbinder and calls unbind to clear the fields.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.topListFragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TopListFragment_ViewBinder implements ViewBinder<TopListFragment> {
  @Override
  public Unbinder bind(Finder finder, TopListFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  
  public Unbinder bindFragment(
      Finder finder,
      TopListFragment target,
      Object source) {
    return new TopListFragmentUnbinder<>(target, finder, source);
  }
}
