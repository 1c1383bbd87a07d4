/*
 * Implemented by EarningPointsFragment, which passes itself to EarningsPresenterImpl so the
 * presenter can set the button state, progress, subtitle and gained points.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.earnings;

interface EarningPointsView {
    void enableButton();
    void disableButton();

    void showWaitState();
    void showProgress(int progress);

    void showSubtitle(final String subtitle);

    void showGottenPoints(int gottenPoints);
}
