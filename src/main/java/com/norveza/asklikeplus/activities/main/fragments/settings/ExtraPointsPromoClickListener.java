/*
 * Preference click handler for the extra-points promo entry; it takes no action and returns false.
 */
package com.norveza.asklikeplus.activities.main.fragments.settings;

import android.support.v7.preference.Preference;

class ExtraPointsPromoClickListener implements Preference.OnPreferenceClickListener {
    final SettingsFragment fragment;

    ExtraPointsPromoClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        return false;
    }
}
