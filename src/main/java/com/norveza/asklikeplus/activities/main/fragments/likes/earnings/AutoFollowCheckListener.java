/*
 * Handles the auto-follow switch. It stores the new choice in the app flags, logs an on or off
 * analytics event, and sends STOP to the earn-points API when one is available. It then refreshes
 * the button subtitle. When the holder is missing or reports no API, it logs an error event
 * instead of sending STOP.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.earnings;

import android.widget.CompoundButton;

import app.events.AnalyticsEvents;

import com.norveza.asklikeplus.client.state.ClientData;
import com.norveza.asklikeplus.service.EarnPointsApi;
import com.norveza.asklikeplus.service.EarnPointsApiHolder;
import com.norveza.asklikeplus.service.ServiceCommand;

import app.prefs.AppFlagsPrefs;

class AutoFollowCheckListener implements CompoundButton.OnCheckedChangeListener {
    final EarningPointsFragment fragment;

    AutoFollowCheckListener(EarningPointsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Same flag key that initViews reads to set the switch and that refreshAutoFollow clears
        // when auto-follow is not allowed.
        AppFlagsPrefs.getInstance().setFlag("is_auto_following_while_earning_points", isChecked);
        if (isChecked) {
            AnalyticsEvents.INSTANCE.logTurnOnAutoFollowing();
        } else {
            AnalyticsEvents.INSTANCE.logTurnOffAutoFollowing();
        }
        EarnPointsApiHolder earnPointsApiHolder = EarnPointsApiHolder.getInstance();
        if (earnPointsApiHolder != null && earnPointsApiHolder.hasApi()) {
            EarnPointsApi earnPointsApi = earnPointsApiHolder.getApi();
            if (earnPointsApi != null) {
                earnPointsApi.sendCommand(ServiceCommand.STOP);
            }
        } else {
            AnalyticsEvents.INSTANCE.logAutoFollowError(new IllegalStateException("EarnPointsServiceHelper null!"));
        }
        // showSubtitle reads the switch state for its rate prefix, so the subtitle moves between
        // "1 LP/" and "2 LP/" here, followed by the profile limit.
        fragment.showSubtitle(String.valueOf(ClientData.getInstance().getProfileLimit()));
    }
}
