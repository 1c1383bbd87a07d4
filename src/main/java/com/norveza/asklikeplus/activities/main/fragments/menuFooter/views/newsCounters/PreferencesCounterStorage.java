/*
 * Keeps each counter's stored count in a private SharedPreferences file, using the counter id
 * directly as the key.
 */
package com.norveza.asklikeplus.activities.main.fragments.menuFooter.views.newsCounters;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesCounterStorage implements CounterStorage {
    private final Context context;

    public PreferencesCounterStorage(Context context) {
        this.context = context;
    }

    @Override
    public void storeCount(String id, int count) {
        // apply writes to disk in the background, but getStoredCount sees the new value at once.
        editor().putInt(id, count).apply();
    }

    @Override
    public int getStoredCount(String id) {
        // A missing id yields -1, the value DefaultCountersManager reads as never stored.
        return preferences().getInt(id, -1);
    }

    private SharedPreferences.Editor editor() {
        return preferences().edit();
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences("news_counters", Context.MODE_PRIVATE);
    }
}
