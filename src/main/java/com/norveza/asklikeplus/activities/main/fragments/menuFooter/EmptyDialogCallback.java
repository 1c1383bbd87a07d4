/*
 * Gives TermsDialog a callback for a view-only display: isAccepted always returns false, and
 * onDialogReady leaves the dialog as built.
 */
package com.norveza.asklikeplus.activities.main.fragments.menuFooter;

import android.support.v7.app.AlertDialog;

import com.norveza.asklikeplus.terms.TermsDialogCallback;

class EmptyDialogCallback implements TermsDialogCallback {

    final MenuFooterFragment menuFooterFragment;

    EmptyDialogCallback(MenuFooterFragment menuFooterFragment) {
        this.menuFooterFragment = menuFooterFragment;
    }

    @Override
    public boolean isAccepted() {
        return false;
    }

    @Override
    public void onDialogReady(AlertDialog dialog) {
        //do nothing.
    }
}
