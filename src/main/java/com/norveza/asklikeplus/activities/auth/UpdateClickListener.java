/*
 * Positive-button handler for the outdated-app dialog; every click, whichever button, passes the
 * activity to ShareIntents.rateApp.
 */
package com.norveza.asklikeplus.activities.auth;

import android.content.DialogInterface;

import utils.share.ShareIntents;

class UpdateClickListener implements DialogInterface.OnClickListener {

    UpdateClickListener (LaunchActivity activity){
        this.activity = activity;
    }

    final LaunchActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ShareIntents.rateApp(activity);
    }
}
