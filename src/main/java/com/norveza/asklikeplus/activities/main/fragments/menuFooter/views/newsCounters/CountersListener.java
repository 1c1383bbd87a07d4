/*
 * Called whenever counter data may have changed, so that the view can redraw its badges.
 */
package com.norveza.asklikeplus.activities.main.fragments.menuFooter.views.newsCounters;

public interface CountersListener {
    void onCountersChanged();
}
