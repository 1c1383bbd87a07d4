/*
 * Posts OPEN_PURCHASES_BOOST_SCREEN on the app event bus when tapped; onBoostClicked uses it as
 * the snackbar action for a non-persistent access level.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.earnings;

import android.view.View;

import events.AppEventBus;

import com.norveza.asklikeplus.activities.main.MainAction;

class BoostPurchaseClickListener implements View.OnClickListener {
    final EarningPointsFragment fragment;

    BoostPurchaseClickListener(EarningPointsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AppEventBus.getInstance().post(MainAction.OPEN_PURCHASES_BOOST_SCREEN);
    }
}
