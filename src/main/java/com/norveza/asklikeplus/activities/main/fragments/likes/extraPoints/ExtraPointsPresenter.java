/*
 * Contract with three calls: refresh, stop and startEarning.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.extraPoints;

public interface ExtraPointsPresenter {
    void refresh();

    void stop();

    void startEarning();
}
