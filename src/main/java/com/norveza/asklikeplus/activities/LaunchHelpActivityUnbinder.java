/*
 * Binds the help activity's toolbar field when constructed and clears it on unbind. A second
 * unbind throws, because the target reference is already null by then.
 */
package com.norveza.asklikeplus.activities;

import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norveza.asklikeplus.R;

/**
 * @see LaunchHelpActivity_ViewBinder
 */
public class LaunchHelpActivityUnbinder<T extends LaunchHelpActivity> implements Unbinder {
  protected T target;

  public LaunchHelpActivityUnbinder(T target, Finder finder, Object source) {
      this.target = target;
      // findRequiredViewAsType fails if the layout lacks this id or the view found is not a
      // Toolbar.
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.toolbar = null;

    this.target = null;
  }
}
