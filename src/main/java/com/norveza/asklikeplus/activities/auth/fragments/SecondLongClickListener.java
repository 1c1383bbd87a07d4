/*
 * Long-pressing the second text view sets its flag and tries the unlock. Returning true marks the
 * long press as consumed.
 */
package com.norveza.asklikeplus.activities.auth.fragments;

import android.view.View;

class SecondLongClickListener implements View.OnLongClickListener {
    private final LaunchFragment fragment;

    SecondLongClickListener(LaunchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        fragment.secondLongPressed.set(true);
        fragment.enableLogsIfUnlocked();
        return true;
    }
}
