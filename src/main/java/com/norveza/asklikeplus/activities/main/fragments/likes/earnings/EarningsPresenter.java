package com.norveza.asklikeplus.activities.main.fragments.likes.earnings;

/**
 * What the earning screen asks of its presenter: start/stop follow the view, refresh/stopTimer
 * follow resume/pause, and the rest are the button and switch actions.
 */
interface EarningsPresenter {
    void start();

    void stop();

    void refresh();

    void stopTimer();

    void stopEarning();

    void stopEarningOrReport();

    void startEarning();
}
