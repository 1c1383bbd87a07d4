/*
 * Preference click handler that opens a new rate-me dialog on the fragment's activity.
 */
package com.norveza.asklikeplus.activities.main.fragments.settings;

import android.support.v7.preference.Preference;

import com.norveza.asklikeplus.rateme.RateMeDialog;

class RateMeClickListener implements Preference.OnPreferenceClickListener {
    final SettingsFragment fragment;

    RateMeClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // A fresh dialog is built on every click.
        new RateMeDialog(fragment.getActivity()).show();
        return false;
    }
}
