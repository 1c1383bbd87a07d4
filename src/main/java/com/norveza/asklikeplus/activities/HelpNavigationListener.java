/*
 * Forwards a click on the help screen's toolbar navigation icon to the activity, which then opens
 * the launch screen.
 */
package com.norveza.asklikeplus.activities;

import android.view.View;

class HelpNavigationListener implements View.OnClickListener {
    final LaunchHelpActivity activity;

    HelpNavigationListener(LaunchHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.navigateBack();
    }
}
