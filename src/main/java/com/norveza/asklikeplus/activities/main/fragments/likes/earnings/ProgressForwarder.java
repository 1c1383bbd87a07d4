/*
 * Relays countdown ticks from the timer to the view and adds the wait state once progress reaches
 * 100.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.earnings;

import utils.async.timer.ProgressListener;

class ProgressForwarder implements ProgressListener {

    final EarningPointsView view;
    final EarningsPresenterImpl presenter;

    ProgressForwarder(EarningsPresenterImpl presenter, EarningPointsView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onProgress(int value) {
        view.showProgress(value);
        // Only exactly 100 triggers the wait state; lower values just move the bar.
        if (value == 100) {
            view.showWaitState();
        }
    }
}
