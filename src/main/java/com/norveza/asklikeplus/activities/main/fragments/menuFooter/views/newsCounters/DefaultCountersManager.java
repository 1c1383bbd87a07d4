/*
 * Derives each badge count as the source's current total minus the total stored when the counter
 * was last seen. getCount and markSeen both write new baselines to storage. setListener and
 * setSource both notify the listener at once.
 */
package com.norveza.asklikeplus.activities.main.fragments.menuFooter.views.newsCounters;

public class DefaultCountersManager implements CountersManager {
    private final CounterStorage storage;
    private CounterSource source;
    private CountersListener listener;

    public DefaultCountersManager(CounterStorage storage, CounterSource source) {
        this.storage = storage;
        this.source = source;
    }

    // Returns the number of items added since the count was last stored.
    @Override
    public int getCount(String id) {
        int count = source.getCount(id);
        int storedCount = storage.getStoredCount(id);

        int ret = count - storedCount;

        // Example: a total of 7 with 4 stored returns 3. With nothing stored (-1), or with a total
        // that dropped to 2 below a stored 4, the current total becomes the new baseline and 0 is
        // returned.
        if (storedCount == -1 || ret < 0) {
            storage.storeCount(id, count);
            ret = 0;
        }

        return ret;
    }

    @Override
    public void markSeen(String id) {
        storage.storeCount(id, source.getCount(id));
    }

    @Override
    public void setListener(CountersListener listener) {
        this.listener = listener;
        // Notifying on registration lets a view draw the current counts as soon as it attaches.
        notifyListener();
    }

    @Override
    public void setSource(CounterSource source) {
        this.source = source;
        notifyListener();
    }

    @Override
    public boolean isVisible(String id) {
        return source.isVisible(id);
    }

    private void notifyListener() {
        if (listener != null) {
            listener.onCountersChanged();
        }
    }
}
