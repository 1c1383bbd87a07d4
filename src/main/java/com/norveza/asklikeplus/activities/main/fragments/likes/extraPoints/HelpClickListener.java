/*
 * On click, shows a help dialog that describes extra points and passes it to the fragment.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.extraPoints;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.norveza.asklikeplus.R;

class HelpClickListener implements View.OnClickListener {

    final ExtraPointsFragment fragment;

    HelpClickListener(ExtraPointsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // show() already displays the dialog, and the returned instance is then handed to the
        // fragment's showAlertDialog.
        AlertDialog infoDialog = new AlertDialog.Builder(fragment.getActivity(), R.style.OrangeAlertDialogStyle)
                .setTitle(R.string.help).setMessage(R.string.extra_points_description)
                .setPositiveButton(R.string.ok, new DismissClickListener(this))
                .show();
        fragment.showAlertDialog(infoDialog);
    }
}
