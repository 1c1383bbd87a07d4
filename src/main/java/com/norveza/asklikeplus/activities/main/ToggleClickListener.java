/*
 * Click handler that toggles the activity's navigation drawer open or closed.
 */
package com.norveza.asklikeplus.activities.main;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
    final MainActivity activity;

    ToggleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The drawer may not be built yet; clicks before then are ignored.
        if (activity.drawer == null)
            return;
        if (activity.drawer.isDrawerOpen())
            activity.drawer.closeDrawer();
        else
            activity.drawer.openDrawer();
    }
}
