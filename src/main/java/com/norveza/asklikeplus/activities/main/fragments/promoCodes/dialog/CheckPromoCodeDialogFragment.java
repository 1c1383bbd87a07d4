/*
 * Forwards the dialog's lifecycle events to an MvpDelegate, so the presenter bound to this
 * CheckPromoCodeView is created, attached, detached and released along with the dialog. Each
 * override calls super first and then the delegate, and subclasses supply the view methods.
 */
package com.norveza.asklikeplus.activities.main.fragments.promoCodes.dialog;

import android.os.Bundle;

import com.arellomobile.mvp.MvpDelegate;
import com.norveza.asklikeplus.base.BaseDialogFragment;

public abstract class CheckPromoCodeDialogFragment extends BaseDialogFragment implements CheckPromoCodeView {

    private MvpDelegate<CheckPromoCodeView> delegate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate().onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        delegate().onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        delegate().onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        delegate().onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        delegate().onDestroy();
    }

    /**
     * Builds the delegate on first use, so whichever lifecycle callback runs first creates it and
     * every later call reuses that same instance.
     */
    private MvpDelegate<CheckPromoCodeView> delegate() {
        if (delegate == null) {
            delegate = new MvpDelegate<>(this);
        }
        return delegate;
    }
}
