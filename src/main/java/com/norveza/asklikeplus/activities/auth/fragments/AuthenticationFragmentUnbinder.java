/*
 * Looks up the required tip text view in the source and assigns it to the fragment's field, then
 * clears it on unbind.
 */
package com.norveza.asklikeplus.activities.auth.fragments;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norveza.asklikeplus.R;

public class AuthenticationFragmentUnbinder<T extends AuthenticationFragment> implements Unbinder {
  protected T target;

  public AuthenticationFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.dailyTipTextView = finder.findRequiredViewAsType(source,
        R.id.dailyTipTextView, "field 'dailyTipTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dailyTipTextView = null;

    this.target = null;
  }
}
