/*
 * Adapts a NewsCountersContainer to CounterSource by looking counters up by string id in the
 * container's map. Every call reads data.getCounters() again instead of holding the map.
 */
package com.norveza.asklikeplus.activities.main.fragments.menuFooter;

import com.lanmelor.asklikesdk.backend.workers.common.data.NewsCounter;
import com.lanmelor.asklikesdk.backend.workers.common.data.NewsCountersContainer;
import com.norveza.asklikeplus.activities.main.fragments.menuFooter.views.newsCounters.CounterSource;

import java.util.Map;

class NewsCountersAdapter implements CounterSource {

    private final NewsCountersContainer data;

    public NewsCountersAdapter(final NewsCountersContainer data) {
        this.data = data;
    }

    /**
     * The id must be a key of the counters map, because the looked-up item is used directly.
     */
    @Override
    public int getCount(final String id) {
        return getItem(id).getCounterValue();
    }

    @Override
    public boolean isVisible(final String id) {
        return getItem(id).isVisible();
    }

    private NewsCounter getItem(final String id) {
        return getItems().get(id);
    }

    /**
     * Returns true only when no counter is visible. An empty map gives true. With counters a
     * hidden and b visible, the loop stops at b and returns false.
     */
    @Override
    public boolean isEnabled() {
        boolean res = true;
        for (final Map.Entry<String, NewsCounter> entry : getItems().entrySet()) {
            if (entry.getValue().isVisible()) {
                res = false;
                break;
            }
        }
        return res;
    }

    private Map<String, NewsCounter> getItems() {
        return data.getCounters();
    }
}
