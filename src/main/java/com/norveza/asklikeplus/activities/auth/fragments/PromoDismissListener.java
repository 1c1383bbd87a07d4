/*
 * Runs on any dismissal of the promo dialog. It clears the icon's Glide load and drops the
 * fragment's reference, so onStop then skips closing a dialog that is already closed.
 */
package com.norveza.asklikeplus.activities.auth.fragments;

import android.content.DialogInterface;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

class PromoDismissListener implements DialogInterface.OnDismissListener {
    final LaunchFragment fragment;
    final ImageView      iconImageView;

    PromoDismissListener(LaunchFragment fragment, ImageView iconImageView) {
        this.fragment = fragment;
        this.iconImageView = iconImageView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Glide.clear(iconImageView);
        fragment.promoDialog = null;
    }
}
