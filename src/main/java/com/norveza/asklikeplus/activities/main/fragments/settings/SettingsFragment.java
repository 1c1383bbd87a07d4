/*
 * Settings screen built from a preference resource, with four entries wired to click handlers. It
 * listens for shared-preference changes only while resumed. Each handler keeps a reference to this
 * fragment and uses its activity.
 */
package com.norveza.asklikeplus.activities.main.fragments.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.preference.PreferenceManager;

import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.base.BasePreferenceFragment;

public class SettingsFragment extends BasePreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    public void onCreatePreferences(Bundle bundle, String s) {
        addPreferencesFromResource(R.xml.hidden_preferences);
        // With readAgain false, defaults are written only the first time, so user changes are not
        // overwritten.
        PreferenceManager.setDefaultValues(getActivity(), R.xml.hidden_preferences, false);

        // Must follow inflation: findPreference returns null for a key missing from the resource,
        // and the chained call then throws.
        bindPreferenceClicks();
    }

    private void bindPreferenceClicks() {
        findPreference("showDailyBonusDialog")
                .setOnPreferenceClickListener(new DailyBonusClickListener(this));
        findPreference("showRateMeDialog")
                .setOnPreferenceClickListener(new RateMeClickListener(this));
        findPreference("showExtraPointsPromoDialog")
                .setOnPreferenceClickListener(new ExtraPointsPromoClickListener(this));
        findPreference("showInterstitial")
                .setOnPreferenceClickListener(new InterstitialClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and removed in onPause, so the listener never outlives the visible
        // screen.
        registerListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
    }

    private void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        getSharedPreferences().registerOnSharedPreferenceChangeListener(listener);
    }

    private void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        getSharedPreferences().unregisterOnSharedPreferenceChangeListener(listener);
    }

    private SharedPreferences getSharedPreferences() {
        // Depends on the preference screen created in onCreatePreferences; it is null before that.
        return getPreferenceScreen().getSharedPreferences();
    }
}
