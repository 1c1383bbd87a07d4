/*
 * Binds LaunchActivity's coordinatorLayout field to the required R.id.coordinatorLayout view when
 * constructed, and unbind sets it back to null. Because unbind also drops the target, a second
 * call throws.
 */
package com.norveza.asklikeplus.activities.auth;

import android.support.design.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norveza.asklikeplus.R;

public class LaunchActivityUnbinder<T extends LaunchActivity> implements Unbinder {
  protected T target;

  public LaunchActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.coordinatorLayout = finder.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind after the target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.coordinatorLayout = null;

    this.target = null;
  }
}
