/*
 * Butter Knife entry point for ActionLayoutHolder: bind hands the target, finder and source to a
 * new ActionLayoutHolder_ViewBinding, which does the lookups.
 */
package com.norveza.asklikeplus.activities.purchases.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ActionLayoutHolder_ViewBinder implements ViewBinder<ActionLayoutHolder> {
  @Override public Unbinder bind(Finder finder, ActionLayoutHolder target, Object source) {
    return new ActionLayoutHolder_ViewBinding<>(target, finder, source);
  }
}
