/*
 * Base dialog that acts as a LoadQuestionView and forwards its lifecycle to an MvpDelegate built
 * on this fragment. Each override calls super first and then the delegate. The delegate's
 * onDestroy runs from onDestroyView rather than from onDestroy. Concrete subclasses supply the
 * view methods.
 */
package com.norveza.asklikeplus.activities.main.fragments.orders.dialogs;

import android.os.Bundle;

import com.arellomobile.mvp.MvpDelegate;
import com.norveza.asklikeplus.base.BaseDialogFragment;

public abstract class ShowQuestionDialogFragment extends BaseDialogFragment implements LoadQuestionView {
    private MvpDelegate<LoadQuestionView> delegate;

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
     * Built lazily on first use, so every lifecycle method shares one delegate for this fragment
     * instance.
     */
    private MvpDelegate<LoadQuestionView> delegate() {
        if (delegate == null) {
            delegate = new MvpDelegate<>(this);
        }
        return delegate;
    }
}
