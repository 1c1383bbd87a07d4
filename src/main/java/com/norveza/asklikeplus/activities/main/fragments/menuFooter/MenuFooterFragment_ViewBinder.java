/*
 * Binds MenuFooterFragment's annotated views by creating a MenuFooterFragmentBinder for the
 * target, finder and source. bind simply delegates to bindFragment, and the returned Unbinder
 * releases those bindings.
 */
package com.norveza.asklikeplus.activities.main.fragments.menuFooter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MenuFooterFragment_ViewBinder implements ViewBinder<MenuFooterFragment> {
  @Override
  public Unbinder bind(Finder finder, MenuFooterFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, MenuFooterFragment target, Object source) {
    return new MenuFooterFragmentBinder<MenuFooterFragment>(target, finder, source);
  }
}
