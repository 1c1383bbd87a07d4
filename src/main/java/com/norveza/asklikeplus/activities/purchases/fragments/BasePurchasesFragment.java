/*
 * Base for purchase-screen fragments that passes each create, start, stop, save and destroy
 * callback to a Moxy MvpDelegate, always after the superclass handles it. This lets presenters
 * attached to subclasses follow the fragment's lifecycle and keep their state when the fragment is
 * recreated. It also gives empty defaults for the two purchase-flow callbacks of PurchasesView.
 */
package com.norveza.asklikeplus.activities.purchases.fragments;

import android.os.Bundle;

import com.arellomobile.mvp.MvpDelegate;
import com.arellomobile.mvp.MvpView;
import com.norveza.asklikeplus.base.LazyInitFragment;
import com.norveza.asklikeplus.models.purchases.mvp.views.PurchasesView;
import com.norveza.asklikeplus.models.purchases.mvp.views.PurchasesView$BuyingStep;

public abstract class BasePurchasesFragment extends LazyInitFragment implements MvpView, PurchasesView {

    private MvpDelegate<PurchasesView> mvpDelegate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        mvpDelegate().onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mvpDelegate().onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The delegate's onDestroy runs when the fragment is destroyed, not when the view is torn down.
        mvpDelegate().onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mvpDelegate().onSaveInstanceState(outState);
    }

    /**
     * Created lazily on first use, which is onCreate, so every later callback reaches the same
     * delegate; it wraps this fragment as the view.
     */
    private MvpDelegate<PurchasesView> mvpDelegate() {
        if (mvpDelegate == null) {
            mvpDelegate = new MvpDelegate<>(this);
        }
        return mvpDelegate;
    }

    @Override
    public void onBuyingInterrupted() {
    }

    @Override
    public void onBuyingStep(PurchasesView$BuyingStep step, boolean succeed) {
    }
}
