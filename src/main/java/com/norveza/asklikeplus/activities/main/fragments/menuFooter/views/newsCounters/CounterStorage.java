/*
 * Persists the last seen total for each counter id; DefaultCountersManager treats a stored value
 * of -1 as nothing stored yet.
 */
package com.norveza.asklikeplus.activities.main.fragments.menuFooter.views.newsCounters;

public interface CounterStorage {
    void storeCount(String id, int count);

    int getStoredCount(String id);
}
