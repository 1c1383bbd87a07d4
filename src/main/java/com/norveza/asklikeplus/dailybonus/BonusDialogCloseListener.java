/*
 * Closes the bonus dialog when its image view is tapped.
 */
package com.norveza.asklikeplus.dailybonus;

import android.view.View;

class BonusDialogCloseListener implements View.OnClickListener {
    final BonusDialog dialog;

    BonusDialogCloseListener(BonusDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
