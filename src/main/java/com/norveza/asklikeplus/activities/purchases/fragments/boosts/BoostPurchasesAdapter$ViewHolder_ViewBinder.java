/*
 * Butter Knife entry point for the boost adapter's ViewHolder: bind passes the target, finder and
 * source to a new BoostPurchasesAdapter$ViewHolder_ViewBinding.
 */
package com.norveza.asklikeplus.activities.purchases.fragments.boosts;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class BoostPurchasesAdapter$ViewHolder_ViewBinder implements ViewBinder<BoostPurchasesAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, BoostPurchasesAdapter.ViewHolder target, Object source) {
    return new BoostPurchasesAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
