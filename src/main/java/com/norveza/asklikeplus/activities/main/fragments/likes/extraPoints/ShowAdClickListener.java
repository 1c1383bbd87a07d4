/*
 * On click, calls hideProgress on the shared ad manager singleton, whichever view was clicked.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.extraPoints;

import android.view.View;

import ads.adcolony.AdColonyManager;

class ShowAdClickListener implements View.OnClickListener{
    final ExtraPointsFragment fragment;

    ShowAdClickListener(ExtraPointsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AdColonyManager.INSTANCE.hideProgress();
    }
}
