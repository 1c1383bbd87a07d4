/*
 * Moxy view contract for the boosts screen, declaring no methods of its own.
 */
package com.norveza.asklikeplus.activities.purchases.fragments.boosts;

import com.arellomobile.mvp.MvpView;

public interface BoostPurchasesView extends MvpView {
}
