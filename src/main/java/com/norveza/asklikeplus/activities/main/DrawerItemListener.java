/*
 * Drawer listener that hides the soft keyboard when the drawer opens over certain screens; close
 * and slide events are ignored.
 */
package com.norveza.asklikeplus.activities.main;

import android.app.Activity;
import android.view.View;

import utils.KeyboardUtil;

class DrawerItemListener implements com.mikepenz.materialdrawer.Drawer.OnDrawerListener {
    final MainActivity activity;
    private KeyboardUtil helper;

    DrawerItemListener(MainActivity activity, Activity hostActivity) {
        this.activity = activity;
        // The keyboard helper is built once from the host activity and reused on every drawer
        // open.
        this.helper = new KeyboardUtil(hostActivity);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Hides the keyboard only when the activity's current selection is 0 or 5; any other
        // selection leaves it as is.
        if (activity.selectedIdentifier == 0L || activity.selectedIdentifier == 5L)
            helper.hideKeyboard();
    }

    @Override
    public void onDrawerClosed(View drawerView) {

    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }
}
