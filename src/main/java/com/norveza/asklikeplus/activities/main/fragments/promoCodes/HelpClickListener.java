/*
 * On click, builds and shows the promo code help dialog, then hands it to the fragment so its text
 * uses the page's fonts.
 */
package com.norveza.asklikeplus.activities.main.fragments.promoCodes;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.norveza.asklikeplus.R;

/**
 * Explains promo codes in a dialog styled with the page's fonts.
 */
class HelpClickListener implements View.OnClickListener {

    final PromoCodesFragment fragment;

    HelpClickListener(PromoCodesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // show() runs before styleDialogFonts because an AlertDialog creates its title and message
        // views only when it is shown. The OK button has no listener, so it just closes the
        // dialog.
        AlertDialog dialog = new AlertDialog.Builder(fragment.getActivity(), R.style.OrangeAlertDialogStyle)
                .setTitle(R.string.help)
                .setMessage(R.string.promoCodesHelpText)
                .setPositiveButton(R.string.ok, null)
                .show();
        fragment.styleDialogFonts(dialog);
    }
}
