/*
 * Base dialog that owns a Moxy MvpDelegate and forwards its lifecycle callbacks to it, so any
 * presenter bound to this CheckPromoCodeView follows the dialog's lifecycle. Each callback runs
 * the superclass step first and then the delegate's matching step. The delegate's onDestroy is
 * driven by onDestroyView, not by destruction of the fragment itself.
 */
package com.norveza.asklikeplus.activities.main.fragments.specialOpportunities.promoCodes.dialog;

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
     * Created lazily on first use, which is the onCreate call, and the same instance is reused for
     * every later lifecycle call.
     */
    private MvpDelegate<CheckPromoCodeView> delegate() {
        if (delegate == null) {
            delegate = new MvpDelegate<>(this);
        }
        return delegate;
    }

}
