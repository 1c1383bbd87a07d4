/*
 * Starts earning through the fragment's presenter. For sessions that are not fake, it may first
 * send a START command straight to the earning service. Nothing happens while the fragment has no
 * presenter.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.extraPoints;

import android.view.View;

import app.prefs.EarnPointsFacade;
import com.lanmelor.asklikesdk.backend.workers.login.confirmLogin.SessionData;
import com.norveza.asklikeplus.client.state.ClientData;
import com.norveza.asklikeplus.service.EarnPointsApiHolder;
import com.norveza.asklikeplus.service.ServiceCommand;
import com.norveza.asklikeplus.service.TimerMode;
import com.norveza.asklikeplus.service.WorkState;

class StartEarningClickListener implements View.OnClickListener {

    final ExtraPointsFragment fragment;

    StartEarningClickListener(ExtraPointsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.presenter != null) {
            SessionData sessionData = ClientData.getInstance().getSession();
            // A missing session counts as real here, so both null and non-fake sessions take the
            // direct-command path.
            if (sessionData == null || !sessionData.isFake()) {
                final EarnPointsApiHolder holder = EarnPointsApiHolder.getInstance();
                if (holder.hasApi()) {
                    // The direct START is sent only when a service API is held and reports
                    // NOT_WORK. Its timer mode follows the stable-earnings preference, the same
                    // way EarningsPresenterImpl.startEarning chooses it.
                    if (holder.getApi().getEarningsData().getState() == WorkState.NOT_WORK) {
                        ServiceCommand startCommand = ServiceCommand.START;
                        if (EarnPointsFacade.isStableEarnings(fragment.getApplicationContext())) {
                            startCommand.setTimerMode(TimerMode.ALARM);
                        } else {
                            startCommand.setTimerMode(TimerMode.THREAD);
                        }
                        EarnPointsApiHolder.getInstance().getApi().sendCommand(startCommand);
                    }
                }
                // startEarning runs on both branches, after any direct command.
                fragment.presenter.startEarning();
            } else {
                fragment.presenter.startEarning();
            }
        }
    }
}
