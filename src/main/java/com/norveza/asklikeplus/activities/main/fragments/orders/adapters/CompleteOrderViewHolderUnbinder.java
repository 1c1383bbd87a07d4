/*
 * Extends the base unbinder for complete-order rows. It also looks up the time text view at
 * construction and clears it again on unbind.
 */
package com.norveza.asklikeplus.activities.main.fragments.orders.adapters;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.norveza.asklikeplus.R;

public class CompleteOrderViewHolderUnbinder<T extends LikeOrdersAdapter$CompleteOrderViewHolder> extends OrderViewHolderUnbinder<T> {
  public CompleteOrderViewHolderUnbinder(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.timeTextView = finder.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is captured first because super.unbind() sets this.target to null.
    T target = this.target;

    super.unbind();

    target.timeTextView = null;
  }
}
