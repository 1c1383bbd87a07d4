package com.norveza.asklikeplus.activities.main;

import android.view.View;

class DrawerItemClickListener implements com.mikepenz.materialdrawer.d_2 {
    final MainActivity activity;

    DrawerItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The activity decides; its result is returned unchanged.
     */
    @Override
    public boolean a(View view, int i, com.mikepenz.materialdrawer.d.a.a_2 iDrawerItem) {
        // The item's identifier as the activity's menu handling expects it.
        final long selectedIdentifier = iDrawerItem.c();
        return activity.handleMenuIdentifier(selectedIdentifier);
    }
}
