/*
 * Preference click handler that opens the daily bonus dialog on the settings fragment's activity.
 */
package com.norveza.asklikeplus.activities.main.fragments.settings;

import android.support.v7.preference.Preference;

import com.norveza.asklikeplus.dailybonus.BonusDialogHelper;

class DailyBonusClickListener implements Preference.OnPreferenceClickListener {
    final SettingsFragment fragment;

    DailyBonusClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        BonusDialogHelper.showBonusDialog(fragment.getActivity());
        // Returning false means the click is not marked as handled, so normal preference handling
        // still runs.
        return false;
    }
}
