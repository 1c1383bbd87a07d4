/*
 * When the gate is ready, runs the gate task first and then shows the promo dialog on the launch
 * fragment.
 */
package com.norveza.asklikeplus.activities.auth.fragments;

import utils.GateCallback;
import utils.GateTask;

class PromoCheckCallback implements GateCallback {
    final LaunchFragment fragment;

    PromoCheckCallback(LaunchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGateReady(GateTask gateTask) {
        gateTask.execute();
        fragment.showPromoDialog();
    }
}
