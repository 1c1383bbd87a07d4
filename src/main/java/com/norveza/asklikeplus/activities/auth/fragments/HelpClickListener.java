/*
 * On a click, asks the terms-of-service fragment's activity for help. That activity must implement
 * HelpCallback, or the cast throws.
 */
package com.norveza.asklikeplus.activities.auth.fragments;

import android.view.View;

class HelpClickListener implements View.OnClickListener {

    final TermsOfServiceFragment fragment;

    HelpClickListener(TermsOfServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((HelpCallback) fragment.getActivity()).onHelpRequested();
    }
}
