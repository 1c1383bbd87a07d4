package com.lanmelor.asklikesdk.backend.workers.common.data;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import e.a.a.a_2;
import e.a.a.d_2;

public class NewsCountersContainer implements Serializable {
    private Map<String, NewsCounter> counters;

    public NewsCountersContainer(final Map<String, NewsCounter> counters) {
        this.counters = counters;
    }

    public NewsCountersContainer() {
        counters = new HashMap<>();
    }

    /**
     * Returns the live map, so a caller's changes alter this container.
     */
    public Map<String, NewsCounter> getCounters() {
        return counters;
    }

    @Override
    public String toString() {
        return "NewsCountersContainer{" +
                "counters=" + counters +
                '}';
    }

    public static NewsCountersContainer fromMap(final d_2 jsonObject) {
        a_2 newsCountersBoxed = (a_2) jsonObject.get("newsCountersContainer");
        // Counters are keyed by their name
        Map<String, NewsCounter> newsCounters = new HashMap<>();
        // The raw cast defers the type check to each element, so a mismatched element throws
        // ClassCastException during iteration.
        for (d_2 counterJSON : (Iterable<d_2>) (Iterable) newsCountersBoxed) {
            NewsCounter counter = NewsCounter.fromMap(counterJSON);
            // A repeated name overwrites the earlier counter.
            newsCounters.put(counter.getCounterName(), counter);
        }

        return new NewsCountersContainer(newsCounters);
    }

}
