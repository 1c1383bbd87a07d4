/*
 * Click handler that hands any click straight to the activity's presenter, whose onResume opens
 * the purchases screen.
 */
package com.norveza.asklikeplus.activities.main;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final MainActivity activity;

    ActionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.onResume();
    }
}
