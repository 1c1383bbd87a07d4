/*
 * Handles the promo dialog's download button by opening the store page for the promoted package.
 * The dialog then closes, as dialog buttons do by default.
 */
package com.norveza.asklikeplus.activities.auth.fragments;

import android.content.DialogInterface;

import utils.share.ShareIntents;

class PromoPositiveClickListener implements DialogInterface.OnClickListener {
    final LaunchFragment fragment;

    PromoPositiveClickListener(LaunchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ShareIntents.openPlayStore(fragment.getActivity(), "com.pockybop.sociali");
    }
}
