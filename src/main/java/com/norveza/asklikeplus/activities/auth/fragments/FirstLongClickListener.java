/*
 * Long-pressing the first text view sets its flag and tries the unlock. Returning true marks the
 * long press as consumed.
 */
package com.norveza.asklikeplus.activities.auth.fragments;

import android.view.View;

class FirstLongClickListener implements View.OnLongClickListener {
    private final LaunchFragment fragment;

    FirstLongClickListener(LaunchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        fragment.firstLongPressed.set(true);
        fragment.enableLogsIfUnlocked();
        return true;
    }
}
