/*
 * Extends the base unbinder for incomplete-order rows. It also looks up the progress bar at
 * construction and clears it again on unbind.
 */
package com.norveza.asklikeplus.activities.main.fragments.orders.adapters;

import butterknife.internal.Finder;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.norveza.asklikeplus.R;

public class IncompleteOrderViewHolderUnbinder<T extends LikeOrdersAdapter$IncompleteOrderViewHolder> extends OrderViewHolderUnbinder<T> {
  public IncompleteOrderViewHolderUnbinder(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.numberProgressBar = finder.findRequiredViewAsType(source, R.id.numberProgressBar, "field 'numberProgressBar'", NumberProgressBar.class);
  }

  @Override
  public void unbind() {
    // The target is captured first because super.unbind() sets this.target to null.
    T target = this.target;

    super.unbind();

    target.numberProgressBar = null;
  }
}
