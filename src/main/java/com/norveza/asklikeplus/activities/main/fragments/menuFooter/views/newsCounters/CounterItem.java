/*
 * Describes one counter badge: the id used to look up its count, the icon drawable resource and
 * the click handler, all fixed at construction. NewsCountersView compares items by hashCode to
 * decide whether a row must be rebound.
 */
package com.norveza.asklikeplus.activities.main.fragments.menuFooter.views.newsCounters;

import android.view.View;

public class CounterItem {
    public final String key;
    public final int iconResId;
    public final View.OnClickListener listener;

    public CounterItem(String key, int iconResId, View.OnClickListener listener) {
        this.key = key;
        this.iconResId = iconResId;
        this.listener = listener;
    }

    @Override
    public String toString() {
        return "NetworkCounterItem{" +
                "KEY='" + key + '\'' +
                ", ICON_RES_ID=" + iconResId +
                ", LISTENER=" + listener +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CounterItem)) return false;

        CounterItem that = (CounterItem) o;

        // Key and listener are compared null-safely: two nulls match, but a null and a non-null do
        // not.
        return iconResId == that.iconResId
                && !(key != null ? !key.equals(that.key) : that.key != null)
                && !(listener != null ? !listener.equals(that.listener) : that.listener != null);

    }

    @Override
    public int hashCode() {
        // Example: a null key, icon 5 and a null listener give 0, then 31*0+5 = 5, then 31*5+0 =
        // 155.
        int result = key != null ? key.hashCode() : 0;
        result = 31 * result + iconResId;
        result = 31 * result + (listener != null ? listener.hashCode() : 0);
        return result;
    }
}
