/*
 * Handles Yes in the rejection prompt by withdrawing terms acceptance and opening the launch
 * screen.
 */
package com.norveza.asklikeplus.terms;

import android.content.DialogInterface;

import app.prefs.AppFlagsPrefs;

import com.norveza.asklikeplus.base.Navigator;
import com.norveza.asklikeplus.base.WatchedActivity;

class TermsConfirmYesListener implements DialogInterface.OnClickListener {
    final TermsDialog dialog;

    TermsConfirmYesListener(TermsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The flag is stored before navigation, so the launch screen sees it cleared.
        AppFlagsPrefs.getInstance().setFlag("terms_of_service_accepted_v2", false);
        // The cast requires the activity given to TermsDialog to be a WatchedActivity; otherwise
        // it throws ClassCastException.
        Navigator.getInstance().openLaunch((WatchedActivity) this.dialog.activity);
    }
}
