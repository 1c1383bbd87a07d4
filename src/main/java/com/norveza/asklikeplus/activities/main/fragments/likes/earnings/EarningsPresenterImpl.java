/*
 * Drives an EarningPointsView from the earning service's state and the locally stored balance.
 * Service access goes through the EarnPointsApiHolder singleton. Whenever no API is held, each
 * action falls back to the application's handleServiceLost. Countdown progress comes from a
 * ProgressTimerController that reports to a ProgressForwarder. start and stop register and
 * unregister with the app event bus, so PointsEvent and AuthCheckResult updates reach the view on
 * the main thread.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.earnings;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.support.v4.app.Fragment;

import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.base.application.LGPApplication;
import com.norveza.asklikeplus.service.EarnPointsApi;
import com.norveza.asklikeplus.service.EarnPointsApiHolder;
import com.norveza.asklikeplus.service.EarningsData;
import com.norveza.asklikeplus.service.ServiceCommand;
import com.norveza.asklikeplus.service.TimerMode;
import com.norveza.asklikeplus.service.events.PointsEvent;

import app.prefs.EarnPointsFacade;
import events.AppEventBus;
import com.lanmelor.asklikesdk.backend.workers.common.authcheck.AuthCheckResult;
import com.norveza.asklikeplus.client.state.ClientData;
import utils.async.timer.ProgressTimerController;
import utils.log.Logger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EarningsPresenterImpl implements EarningsPresenter {

    private Activity activity;

    private ProgressTimerController countdownTimer;

    private EarningPointsView view;

    private final String secText;

    protected LGPApplication getLgpApplication() {
        return (LGPApplication) activity.getApplication();
    }

    private Context getAppContext() {
        return activity.getApplicationContext();
    }

    public EarningsPresenterImpl(EarningPointsView v) {
        // The view must be a Fragment that is already attached: otherwise the cast fails, or a
        // null activity makes the getString call below throw.
        activity = ((Fragment) v).getActivity();
        view = v;
        secText = activity.getString(R.string.secText);

        // The timer reports ticks to a ProgressForwarder, which moves the view's progress bar and
        // shows the wait state at 100.
        this.countdownTimer = new ProgressTimerController(new ProgressForwarder(this, v));
    }

    @Override
    public void refresh() {
        showPoints();
        updateProgress();
    }

    @Override
    public void stopTimer() {
        countdownTimer.stop();
    }

    /**
     * Must be paired with stop, since the registration stays active until unregister and events
     * would keep reaching this presenter and its view.
     */
    @Override
    public void start() {
        AppEventBus.getInstance().register(this);
        view.showSubtitle(String.valueOf(ClientData.getInstance().getProfileLimit()));
    }

    @Override
    public void stop() {
        AppEventBus.getInstance().unregister(this);
    }

    @Override
    public void stopEarning() {
        if (isServiceRunning()) {
            getServiceController().sendCommand(ServiceCommand.STOP);
            countdownTimer.stop();
            view.disableButton();
        } else {
            quit();
        }
    }

    /**
     * Unlike stopEarning, this clears the stored balance first, whether or not the service is
     * present. When the service is absent, it also logs an error before handing over to
     * handleServiceLost.
     */
    @Override
    public void stopEarningOrReport() {
        EarnPointsFacade.resetBalance(getAppContext());
        if (isServiceRunning()) {
            getServiceController().sendCommand(ServiceCommand.STOP);
            countdownTimer.stop();
            view.disableButton();
        } else {
            Logger.error(new IllegalStateException(), "devuser", "Очень странно, но сервис накрутки баллов не работает в данный момент!", EarningsPresenterImpl.class.getSimpleName(), "earnings");
            quit();
        }
    }

    @Override
    public void startEarning() {
        // The balance is reset before the service check, so it is cleared even when the method
        // ends in quit.
        EarnPointsFacade.resetBalance(getAppContext());
        if (isServiceRunning()) {
            ServiceCommand startCommand = ServiceCommand.START;
            if (isAlarmMode()) {
                startCommand.setTimerMode(TimerMode.ALARM);
            } else {
                startCommand.setTimerMode(TimerMode.THREAD);
            }
            getServiceController().sendCommand(startCommand);
        } else {
            quit();
        }
    }

    private void quit() {
        getLgpApplication().handleServiceLost();
    }

    /**
     * Brings the button and countdown in line with the service's EarningsData. Start and finish
     * times are compared with SystemClock.elapsedRealtime, so they must use that clock. For
     * example, with a finish time of 5000 and a current time of 6000 the period is over, so the
     * view jumps straight to the wait state at 100 without starting the timer. Any state other
     * than WORK or NOT_WORK throws.
     */
    private void updateProgress() {
        if (isServiceRunning()) {
            final EarningsData data = getServiceController().getEarningsData();
            switch (data.getState()) {
                case WORK:
                    view.enableButton();
                    if (SystemClock.elapsedRealtime() >= data.getFinishTime()) {
                        view.showWaitState();
                        view.showProgress(100);
                    } else {
                        countdownTimer.start(data.getStartTime(), data.getFinishTime());
                    }
                    break;
                case NOT_WORK:
                    view.disableButton();
                    countdownTimer.stop();
                    break;
                default:
                    throw new UnsupportedOperationException();
            }
        } else {
            quit();
        }
    }

    private void showPoints() {
        view.showGottenPoints(getPoints());
    }

    private int getPoints() {
        return EarnPointsFacade.getBalance(getAppContext());
    }

    private boolean isServiceRunning() {
        return EarnPointsApiHolder.getInstance().hasApi();
    }

    private EarnPointsApi getServiceController() {
        return EarnPointsApiHolder.getInstance().getApi();
    }

    private boolean isAlarmMode() {
        return EarnPointsFacade.isStableEarnings(getAppContext());
    }

    /**
     * Delivered on the main thread, so the view calls here run on the UI thread.
     * STARTING_GET_POINTS changes nothing. RESTART and STARTED both stop the running countdown,
     * start a new one over the event's start and end times, and then refresh the subtitle, button
     * and balance. Any unlisted type throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PointsEvent event) {
        switch (event.getType()) {
            case STARTING_GET_POINTS:
                break;
            case RESTART:
                countdownTimer.stop();
                countdownTimer.start(event.getStartTime(), event.getEndTime());
                view.showSubtitle(String.valueOf(event.getProfileLimit()));
                view.enableButton();
                showPoints();
                break;
            case STARTED:
                countdownTimer.stop();
                countdownTimer.start(event.getStartTime(), event.getEndTime());
                view.showSubtitle(String.valueOf(event.getProfileLimit()));
                view.enableButton();
                showPoints();
                break;
            case STOPPED:
                countdownTimer.stop();
                view.disableButton();
                break;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AuthCheckResult authCheckResult) {
        // Only a successful check updates the subtitle; other results leave the view as it is.
        if (authCheckResult == AuthCheckResult.OK) {
            int profileLimit = authCheckResult.getProperties().getAccessLevelProperties().getLevel();
            view.showSubtitle(String.valueOf(profileLimit));
        }
    }
}
