/*
 * Handles the neutral button. If a callback reports the terms as not accepted, it opens the
 * rejection prompt; otherwise the dialog just closes.
 */
package com.norveza.asklikeplus.terms;

import android.content.DialogInterface;

class TermsNeutralClickListener implements DialogInterface.OnClickListener {
    final TermsDialog dialog;

    TermsNeutralClickListener(TermsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.dialog.config.getCallback() != null) {
            if (!this.dialog.config.getCallback().isAccepted()) {
                this.dialog.showExitConfirm();
            }
        }
    }
}
