/*
 * Called when the support email cannot be sent. It posts the no-email-client message on the app
 * event bus and does not use the fragment.
 */
package com.norveza.asklikeplus.activities.auth.fragments;

import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.ui.AppEventBus;

import utils.share.EmailFailureCallback;

class NoEmailClientListener implements EmailFailureCallback {
    final LaunchFragment fragment;

    NoEmailClientListener(LaunchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure() {
        AppEventBus.postMessage(R.string.noEmailClientsInstalledMsg);
    }
}
