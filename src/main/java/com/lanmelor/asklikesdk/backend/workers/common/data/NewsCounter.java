/*
 * One named counter with a value, a visibility flag and a resource URL, parsed from JSON by
 * fromMap; NewsCountersContainer keys these counters by counterName.
 */
package com.lanmelor.asklikesdk.backend.workers.common.data;

import java.io.Serializable;

import net.minidev.json.JSONObject;

public class NewsCounter implements Serializable {
    /**
     * Read only by toString.
     */
    private int id;
    private String counterName;
    private int counterValue;
    private boolean isVisible;
    private String resourceURL;

    public NewsCounter() {
    }

    public NewsCounter(final int id, final String counterName, final int counterValue, final boolean isVisible, final String resourceURL) {
        this.id = id;
        this.counterName = counterName;
        this.counterValue = counterValue;
        this.isVisible = isVisible;
        this.resourceURL = resourceURL;
    }

    public String getCounterName() {
        return counterName;
    }

    public int getCounterValue() {
        return counterValue;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public String getResourceURL() {
        return resourceURL;
    }

    @Override
    public String toString() {
        return "NewsCounter{" +
                "id=" + id +
                ", counterName='" + counterName + '\'' +
                ", counterValue=" + counterValue +
                ", isVisible=" + isVisible +
                ", resourceURL='" + resourceURL + '\'' +
                '}';
    }

    public static NewsCounter fromMap(final JSONObject jsonObject) {
        // The keys id, counterValue and isVisible must be present as Integer and Boolean, or
        // unboxing throws NullPointerException or the cast throws ClassCastException. counterName
        // and resourceURL may be null, and a null name becomes a null key in the container's
        // HashMap.
        int id = ((Integer) jsonObject.get("id")).intValue();
        String counterName = (String) jsonObject.get("counterName");
        int counterValue = ((Integer) jsonObject.get("counterValue")).intValue();
        boolean isVisible = ((Boolean) jsonObject.get("isVisible")).booleanValue();
        String resourceURL = (String) jsonObject.get("resourceURL");

        return new NewsCounter(id, counterName, counterValue, isVisible, resourceURL);
    }

}
