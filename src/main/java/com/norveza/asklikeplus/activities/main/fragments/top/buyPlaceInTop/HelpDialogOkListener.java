/*
 * OK handler for the help alert; it does nothing itself, since an AlertDialog button already
 * closes the dialog.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.buyPlaceInTop;

import android.content.DialogInterface;

class HelpDialogOkListener implements DialogInterface.OnClickListener {

    final HelpClickListener helpListener;

    HelpDialogOkListener(HelpClickListener helpListener) {
        this.helpListener = helpListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

}
