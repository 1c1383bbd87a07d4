/*
 * Long-pressing the third text view sets its flag and tries the unlock. Returning true marks the
 * long press as consumed.
 */
package com.norveza.asklikeplus.activities.auth.fragments;

import android.view.View;

class ThirdLongClickListener implements View.OnLongClickListener {
    private final LaunchFragment fragment;

    ThirdLongClickListener(LaunchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        fragment.thirdLongPressed.set(true);
        fragment.enableLogsIfUnlocked();
        return true;
    }
}
