/*
 * Runnable that offers the rate-me dialog, if due, on whichever activity is currently tracked.
 */
package com.norveza.asklikeplus.activities.main;

import com.norveza.asklikeplus.base.WatchedActivity;
import com.norveza.asklikeplus.base.application.ActivityTracker;
import com.norveza.asklikeplus.rateme.RateMeDialog;

class ProfileSyncTask implements Runnable {
    final MainActivity activity;

    ProfileSyncTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final WatchedActivity currentActivity = ActivityTracker.instance.getCurrentActivity();
        // Skips entirely when no activity is current, e.g. while the app is in the background.
        if (currentActivity != null)
            RateMeDialog.RateMeHelper.showIfDue(currentActivity);
    }
}
