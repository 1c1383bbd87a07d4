/*
 * On a thread-mode switch change, stops earning through the fragment's presenter and then stores
 * the mode. A checked switch saves stable earnings as false, matching how initViews sets the
 * switch from the same setting.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.earnings;

import android.content.Context;
import android.widget.CompoundButton;

import app.prefs.EarnPointsFacade;

class ThreadEarningModeListener implements CompoundButton.OnCheckedChangeListener {
    final EarningPointsFragment fragment;

    ThreadEarningModeListener(EarningPointsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean on) {
        Context context = buttonView.getContext();
        fragment.presenter.stopEarning();
        EarnPointsFacade.setStableEarnings(context, !on);
    }
}
