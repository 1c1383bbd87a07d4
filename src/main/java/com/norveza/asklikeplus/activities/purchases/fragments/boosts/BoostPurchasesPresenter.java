/*
 * Presenter for BoostPurchasesView with no logic; @InjectViewState has Moxy attach a view state to
 * it.
 */
package com.norveza.asklikeplus.activities.purchases.fragments.boosts;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

@InjectViewState
public class BoostPurchasesPresenter extends MvpPresenter<BoostPurchasesView> {
}
