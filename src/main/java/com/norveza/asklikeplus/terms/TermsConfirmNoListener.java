/*
 * Handles No in the rejection prompt. The body is empty, so the AlertDialog's own dismiss on a
 * button click is the only effect.
 */
package com.norveza.asklikeplus.terms;

import android.content.DialogInterface;

class TermsConfirmNoListener implements DialogInterface.OnClickListener {
    final TermsDialog dialog;

    TermsConfirmNoListener(TermsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
