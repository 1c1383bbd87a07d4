/*
 * Binds views to a MenuHeaderFragmentImpl for ButterKnife. The untyped bind casts the target and
 * delegates to bindViews, which returns a MenuHeaderUnbinder that does the lookups.
 */
package com.norveza.asklikeplus.activities.main.fragments.menuHeader;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MenuHeaderFragmentImpl_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindViews(finder, (MenuHeaderFragmentImpl) target, source);
  }

  public Unbinder bindViews(Finder finder, MenuHeaderFragmentImpl target,
      Object source) {
    return new MenuHeaderUnbinder<>(target, finder, source);
  }
}
