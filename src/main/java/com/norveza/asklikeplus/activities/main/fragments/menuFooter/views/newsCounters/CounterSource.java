/*
 * Supplies, for each counter id, the current total count and whether the counter should be shown,
 * plus an overall enabled flag.
 */
package com.norveza.asklikeplus.activities.main.fragments.menuFooter.views.newsCounters;

public interface CounterSource {
    int getCount(String id);

    boolean isVisible(String id);

    boolean isEnabled();
}
