/*
 * Forwards taps on the description button to EarningPointsFragment.showTutorial, which scrolls to
 * the top and shows the tutorial sequence.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.earnings;

import android.view.View;

class ShowTutorialClickListener implements View.OnClickListener {
    final EarningPointsFragment fragment;

    ShowTutorialClickListener(EarningPointsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showTutorial();
    }
}
