/*
 * ButterKnife view binder for the empty orders view: bind hands off to createBinding, whose
 * binding object fills the button and icon fields and returns the unbinder that clears them.
 */
package com.norveza.asklikeplus.activities.main.fragments.orders;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EmptyOrdersView_ViewBinder implements ViewBinder<EmptyOrdersView> {
  @Override
  public Unbinder bind(Finder finder, EmptyOrdersView target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(final Finder finder, final EmptyOrdersView target, final Object source) {
    return new EmptyOrdersViewBinding<>(target, finder, source);
  }
}
