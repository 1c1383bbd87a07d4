/*
 * Lets NewsCountersView register for change callbacks, swap the data source, query visibility and
 * unseen counts by id, and mark an id as seen.
 */
package com.norveza.asklikeplus.activities.main.fragments.menuFooter.views.newsCounters;

public interface CountersManager {
    void setListener(CountersListener listener);

    void setSource(CounterSource source);

    boolean isVisible(String id);

    int getCount(String id);

    void markSeen(String id);
}
