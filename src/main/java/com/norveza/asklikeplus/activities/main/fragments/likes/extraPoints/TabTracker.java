package com.norveza.asklikeplus.activities.main.fragments.likes.extraPoints;

import ads.PollfishController;

/**
 * Told by the likes screen which tab shows (LGPApplication.getTabTracker()): the survey indicator
 * is shown only on the extra-points tab.
 */
public class TabTracker {

    private final PollfishController pollfish;

    public TabTracker(PollfishController pollfish) {
        this.pollfish = pollfish;
    }

    public void onExtraPointsTabSelected() {
        pollfish.show();
    }

    public void onOtherTabSelected() {
        pollfish.hide();
    }
}
