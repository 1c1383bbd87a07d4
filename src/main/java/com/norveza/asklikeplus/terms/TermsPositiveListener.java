package com.norveza.asklikeplus.terms;

import android.content.DialogInterface;

import app.prefs.AppFlagsPrefs;

/**
 * Uses the same preference key that TermsConfirmYesListener writes false to.
 */
class TermsPositiveListener implements DialogInterface.OnClickListener {
    final TermsDialog dialog;

    TermsPositiveListener(TermsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppFlagsPrefs.getInstance().setFlag("terms_of_service_accepted_v2", true);
    }
}
