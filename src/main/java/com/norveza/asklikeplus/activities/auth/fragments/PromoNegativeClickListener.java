/*
 * Handles the promo dialog's cancel button. It does nothing itself; the dialog closes through the
 * button's default dismissal.
 */
package com.norveza.asklikeplus.activities.auth.fragments;

import android.content.DialogInterface;

class PromoNegativeClickListener implements DialogInterface.OnClickListener {
    final LaunchFragment fragment;

    PromoNegativeClickListener(LaunchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
