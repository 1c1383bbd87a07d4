/*
 * Handler for the help dialog's OK button that takes no action of its own.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.extraPoints;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    final HelpClickListener helpListener;

    DismissClickListener(HelpClickListener helpListener) {
        this.helpListener = helpListener;
    }

    /**
     * AlertDialog buttons dismiss the dialog by themselves, so nothing more is needed here.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // do nothing
    }
}
