/*
 * Drawer click handler that passes the clicked item's identifier to the activity and returns its
 * answer as the click result.
 */
package com.norveza.asklikeplus.activities.main;

import android.view.View;

class DrawerItemClickListener implements com.mikepenz.materialdrawer.Drawer.OnDrawerItemClickListener {
    final MainActivity activity;

    DrawerItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemClick(View view, int i, com.mikepenz.materialdrawer.model.interfaces.IDrawerItem iDrawerItem) {
        // The identifier is the one assigned to the drawer item, so the activity decides what to
        // open and whether the click counts as consumed.
        final long selectedIdentifier = iDrawerItem.getIdentifier();
        return activity.handleMenuIdentifier(selectedIdentifier);
    }
}
