/*
 * Forwards taps on the boost image button to EarningPointsFragment.onBoostClicked, which chooses
 * what to show from the user's access level.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.earnings;

import android.view.View;

class BoostClickListener implements View.OnClickListener {
    final EarningPointsFragment fragment;

    BoostClickListener(EarningPointsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onBoostClicked();
    }
}
