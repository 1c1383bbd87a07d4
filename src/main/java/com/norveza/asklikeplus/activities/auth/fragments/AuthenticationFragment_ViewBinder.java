/*
 * Binds an AuthenticationFragment by creating an AuthenticationFragmentUnbinder, which does the
 * view lookup in its constructor and is returned for later unbinding.
 */
package com.norveza.asklikeplus.activities.auth.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AuthenticationFragment_ViewBinder implements ViewBinder<AuthenticationFragment> {
  @Override
  public Unbinder bind(Finder finder, AuthenticationFragment target, Object source) {
    return new AuthenticationFragmentUnbinder<>(target, finder, source);
  }
}
