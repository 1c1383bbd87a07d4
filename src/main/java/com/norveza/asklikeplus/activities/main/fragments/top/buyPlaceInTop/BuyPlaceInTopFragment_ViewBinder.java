/*
 * Connects the fragment's views by creating a BuyPlaceInTopUnbinder, whose constructor assigns
 * every bound field; the returned Unbinder clears them again. bind only forwards to bindFragment.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.buyPlaceInTop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BuyPlaceInTopFragment_ViewBinder implements ViewBinder<BuyPlaceInTopFragment> {
  @Override public Unbinder bind(Finder finder, BuyPlaceInTopFragment target, Object source) {
    return bindFragment(finder,  target, source);
  }

  public Unbinder bindFragment(Finder finder, BuyPlaceInTopFragment target, Object view) {
    return new BuyPlaceInTopUnbinder<>(target, finder, view);
  }
}
