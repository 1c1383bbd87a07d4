/*
 * On click, forwards to the fragment's presenter, passing the fragment itself as the view that
 * holds the typed code.
 */
package com.norveza.asklikeplus.activities.main.fragments.promoCodes;

import android.view.View;

/**
 * The apply button redeems the entered code.
 */
class ApplyClickListener implements View.OnClickListener {

    final PromoCodesFragment fragment;

    ApplyClickListener(PromoCodesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A click made while the fragment has no presenter does nothing.
        if (fragment.presenter != null) {
            fragment.presenter.apply(fragment);
        }
    }
}
