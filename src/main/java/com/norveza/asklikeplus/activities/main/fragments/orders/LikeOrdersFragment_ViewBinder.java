/*
 * ButterKnife view binder for the orders fragment: bind delegates to createBinding, which returns
 * a binding that assigns the four view fields now and nulls them when unbind is called.
 */
package com.norveza.asklikeplus.activities.main.fragments.orders;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LikeOrdersFragment_ViewBinder implements ViewBinder<LikeOrdersFragment> {
  @Override
  public Unbinder bind(Finder finder, LikeOrdersFragment target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(final Finder finder, final LikeOrdersFragment target, final Object source) {
    return new LikeOrdersFragmentBinding<>(target, finder, source);
  }
}
