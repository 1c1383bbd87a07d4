/*
 * Maps a tap on the progress button to a presenter call chosen by the button's current state.
 * ENABLED and WAIT both call stopEarningOrReport, while DISABLED calls startEarning.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.earnings;

import views.earningPointsButton.ButtonClickListener;
import views.earningPointsButton.ButtonState;
import views.earningPointsButton.ProgressButton;

class EarningButtonListener implements ButtonClickListener {
    final EarningPointsFragment fragment;

    EarningButtonListener(EarningPointsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onButtonClick(ProgressButton progressButton, ButtonState state) {
        // Taps that arrive while the fragment has no presenter are ignored.
        if (fragment.presenter != null) {
            switch (state) {
                case ENABLED:
                    fragment.presenter.stopEarningOrReport();
                    break;
                case DISABLED:
                    fragment.presenter.startEarning();
                    break;
                case WAIT:
                    fragment.presenter.stopEarningOrReport();
                    break;
                default:
                    // A ButtonState not handled above throws UnsupportedOperationException, so a
                    // new state needs its own case.
                    throw new UnsupportedOperationException();
            }
        }
        return false;
    }
}
