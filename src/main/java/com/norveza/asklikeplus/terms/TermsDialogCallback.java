/*
 * Lets the caller receive each shown terms dialog and report whether the terms are already
 * accepted.
 */
package com.norveza.asklikeplus.terms;

import android.support.v7.app.AlertDialog;

public interface TermsDialogCallback {
    void onDialogReady(AlertDialog dialog);

    boolean isAccepted();
}
