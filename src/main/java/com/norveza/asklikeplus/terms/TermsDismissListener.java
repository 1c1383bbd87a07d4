/*
 * Clears TermsDialog's stored dialog reference when any dialog that shares this listener is
 * dismissed.
 */
package com.norveza.asklikeplus.terms;

import android.content.DialogInterface;

class TermsDismissListener implements DialogInterface.OnDismissListener {
    final TermsDialog dialog;

    TermsDismissListener(TermsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.dialog.dialog = null;
    }
}
