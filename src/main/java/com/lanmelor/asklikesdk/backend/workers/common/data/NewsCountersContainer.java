/*
 * A map of news counters keyed by counter name, built by fromMap from the JSON array under
 * newsCountersContainer. getCounters returns the stored map itself, so callers can change it.
 */
package com.lanmelor.asklikesdk.backend.workers.common.data;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;

public class NewsCountersContainer implements Serializable {
    private Map<String, NewsCounter> counters;

    public NewsCountersContainer(final Map<String, NewsCounter> counters) {
        this.counters = counters;
    }

    public NewsCountersContainer() {
        counters = new HashMap<>();
    }

    public Map<String, NewsCounter> getCounters() {
        return counters;
    }

    @Override
    public String toString() {
        return "NewsCountersContainer{" +
                "counters=" + counters +
                '}';
    }

    public static NewsCountersContainer fromMap(final JSONObject jsonObject) {
        JSONArray newsCountersBoxed = (JSONArray) jsonObject.get("newsCountersContainer");
        // Counters are keyed by their name
        Map<String, NewsCounter> newsCounters = new HashMap<>();
        // The raw Iterable cast lets each element be taken as a JSONObject; an element that is not
        // an object throws ClassCastException when it is assigned.
        for (JSONObject counterJSON : (Iterable<JSONObject>) (Iterable) newsCountersBoxed) {
            NewsCounter counter = NewsCounter.fromMap(counterJSON);
            // When two counters share a name, only the later one is kept.
            newsCounters.put(counter.getCounterName(), counter);
        }

        return new NewsCountersContainer(newsCounters);
    }

}
