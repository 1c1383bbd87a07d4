/*
 * Butter Knife entry point for AbsBoostPurchasesFragment: bind passes all view lookups to a new
 * AbsBoostPurchasesFragment_ViewBinding built from the target, finder and source.
 */
package com.norveza.asklikeplus.activities.purchases.fragments.boosts;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class AbsBoostPurchasesFragment_ViewBinder implements ViewBinder<AbsBoostPurchasesFragment> {
  @Override public Unbinder bind(Finder finder, AbsBoostPurchasesFragment target, Object source) {
    return new AbsBoostPurchasesFragment_ViewBinding<>(target, finder, source);
  }
}
