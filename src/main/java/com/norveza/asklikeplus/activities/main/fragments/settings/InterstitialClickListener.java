/*
 * Preference click handler that tries to show an ad and reports the result text to the user.
 */
package com.norveza.asklikeplus.activities.main.fragments.settings;

import android.support.v7.preference.Preference;

import com.norveza.asklikeplus.base.KeyboardAwareActivity;
import com.norveza.asklikeplus.ui.AppEventBus;
import ads.AdsHelper;

class InterstitialClickListener implements Preference.OnPreferenceClickListener {
    final SettingsFragment fragment;

    InterstitialClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // The result is turned into text with String.valueOf, so any return type, including null,
        // becomes a printable status.
        final String status = String.valueOf(AdsHelper.INSTANCE.tryShowAd());
        // Falls back to a plain message when no snackbar could be shown
        if (!((KeyboardAwareActivity) fragment.getActivity()).showSnackbar(status, 2000L))
            AppEventBus.showMessage(status);
        return false;
    }
}
