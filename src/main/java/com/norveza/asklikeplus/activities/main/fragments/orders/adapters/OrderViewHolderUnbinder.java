/*
 * Base ButterKnife unbinder. The constructor looks up the delete button and text view in source
 * and assigns them to the holder. unbind nulls them and drops the target, so a second unbind
 * throws. Subclasses add their own views on top.
 */
package com.norveza.asklikeplus.activities.main.fragments.orders.adapters;

import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norveza.asklikeplus.R;

public class OrderViewHolderUnbinder<T extends LikeOrdersAdapter$OrderViewHolder> implements Unbinder {
  protected T target;

  public OrderViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.deleteImageButton = finder.findRequiredViewAsType(source, R.id.deleteImageButton, "field 'deleteImageButton'", ImageButton.class);
    target.textView = finder.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, since it is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.deleteImageButton = null;
    target.textView = null;

    this.target = null;
  }
}
