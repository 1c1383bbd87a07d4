/*
 * Singleton that reads avatar and background loading switches from default shared preferences,
 * with each default true. The two list switches are cached in CachedFlag objects. A registered
 * change listener clears the cache for a changed key, so the next read fetches the new value. The
 * two profile switches are read from preferences on every call.
 */
package com.norveza.asklikeplus.activities.main.fragments.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.preference.PreferenceManager;

import com.norveza.asklikeplus.base.application.LGPApplication;

public class AvatarSettings implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Becomes true only in init, after the change listener is registered.
     */
    private boolean initialized = false;
    private final CachedFlag topAvatarsFlag = new CachedFlag(true);
    private final CachedFlag followedAvatarsFlag = new CachedFlag(true);

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
        // Only these two keys are cached; changes to other keys are ignored.
        if ("isShouldLoadAvatarsInTop".equals(s)) topAvatarsFlag.loaded = false;
        else if ("isShouldLoadAvatarsInFollowedList".equals(s)) followedAvatarsFlag.loaded = false;
    }

    AvatarSettings() {
    }

    /**
     * Call once with a context before relying on the cache; the flags are reset so stale values
     * from earlier reads are dropped.
     */
    public void init(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .registerOnSharedPreferenceChangeListener(this);
        topAvatarsFlag.loaded = false;
        followedAvatarsFlag.loaded = false;
        initialized = true;
    }

    public static AvatarSettings getInstance() {
        return AvatarSettingsHolder.instance;
    }

    public boolean isLoadProfileBackground() {
        return getPreferences().getBoolean("isShouldLoadProfileBackground", true);
    }

    public boolean isLoadProfileAvatar() {
        return getPreferences().getBoolean("isShouldLoadProfileAvatar", true);
    }

    // Cached values are only trusted once the change listener is registered
    public boolean isLoadAvatarsInTop() {
        // After init, the first call reads preferences and later calls return the cached value
        // until the listener clears loaded.
        if (initialized) {
            if (topAvatarsFlag.loaded) return topAvatarsFlag.value;
            topAvatarsFlag.loaded = true;
            return topAvatarsFlag.value = getPreferences().getBoolean("isShouldLoadAvatarsInTop", true);
        }
        // Before init, no listener can clear the cache, so every call rereads preferences.
        topAvatarsFlag.loaded = true;
        topAvatarsFlag.value = getPreferences().getBoolean("isShouldLoadAvatarsInTop", true);
        return topAvatarsFlag.value;
    }

    public boolean isLoadAvatarsInFollowedList() {
        if (initialized) {
            if (followedAvatarsFlag.loaded) return followedAvatarsFlag.value;
            followedAvatarsFlag.loaded = true;
            return followedAvatarsFlag.value = getPreferences().getBoolean("isShouldLoadAvatarsInFollowedList", true);
        }
        followedAvatarsFlag.loaded = true;
        followedAvatarsFlag.value = getPreferences().getBoolean("isShouldLoadAvatarsInFollowedList", true);
        return followedAvatarsFlag.value;
    }

    /**
     * Uses the application context, so it works without any activity.
     */
    private static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(LGPApplication.getAppContext());
    }
}
