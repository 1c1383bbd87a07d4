/*
 * Fills the four view fields of an ActionLayoutHolder by id from the source, each as a required
 * view of a given type, and unbind clears them again.
 */
package com.norveza.asklikeplus.activities.purchases.fragments;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norveza.asklikeplus.R;

// Generated code from Butter Knife. Do not modify!
public class ActionLayoutHolder_ViewBinding<T extends ActionLayoutHolder> implements Unbinder {
  protected T target;

  public ActionLayoutHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is absent or has another type, and puts the quoted
    // field name into that error.
    target.progressBar = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.button = finder.findRequiredViewAsType(source, R.id.actionButton, "field 'button'", Button.class);
    target.layout = finder.findRequiredViewAsType(source, R.id.actionLinearLayout, "field 'layout'", LinearLayout.class);
    target.textView = finder.findRequiredViewAsType(source, R.id.messageTextView, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressBar = null;
    target.button = null;
    target.layout = null;
    target.textView = null;

    this.target = null;
  }
}
