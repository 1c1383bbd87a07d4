/*
 * Shows a help alert with a single OK button when the help button is clicked.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.buyPlaceInTop;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.norveza.asklikeplus.R;

class HelpClickListener implements View.OnClickListener {

    final BuyPlaceInTopFragment fragment;

    HelpClickListener(BuyPlaceInTopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AlertDialog dialog = new AlertDialog.Builder(fragment.getActivity(), R.style.OrangeAlertDialogStyle)
                .setTitle(R.string.help)
                .setMessage(R.string.enterTopDescription)
                .setPositiveButton(R.string.ok, new HelpDialogOkListener(this))
                .show();
        // Styling runs after show(), once the dialog's title, message and buttons exist.
        fragment.styleDialog(dialog);
    }

}
