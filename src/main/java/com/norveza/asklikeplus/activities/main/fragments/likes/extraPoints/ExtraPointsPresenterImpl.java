package com.norveza.asklikeplus.activities.main.fragments.likes.extraPoints;

import com.norveza.asklikeplus.service.EarnPointsApiHolder;
import com.norveza.asklikeplus.service.EarningsData;
import com.norveza.asklikeplus.service.WorkState;

import utils.async.timer.ProgressListener;
import utils.async.timer.ProgressTimerController;

/**
 * Presenter of the extra-points tab: tells the tab whether the earning service is bound, whether
 * earning can start or is running, and the progress of the running cycle.
 */
class ExtraPointsPresenterImpl implements ExtraPointsPresenter, ProgressListener {

    private final ProgressTimerController timer = new ProgressTimerController(this);
    private final ExtraPointsStatusListener view;

    ExtraPointsPresenterImpl(ExtraPointsStatusListener view) {
        this.view = view;
    }

    @Override
    public void refresh() {
        EarnPointsApiHolder holder = EarnPointsApiHolder.getInstance();
        if (!holder.hasApi()) {
            timer.stop();
            view.setConnectionState(ConnectionState.DISCONNECTED);
            view.setAvailability(AvailabilityState.UNAVAILABLE);
            return;
        }
        view.setConnectionState(ConnectionState.CONNECTED);
        EarningsData data = holder.getApi().getEarningsData();
        if (data.getState() == WorkState.WORK) {
            view.setAvailability(AvailabilityState.IN_PROGRESS);
            timer.start(data.getStartTime(), data.getFinishTime());
        } else {
            timer.stop();
            view.setAvailability(AvailabilityState.AVAILABLE);
            view.setProgress(0);
        }
    }

    /**
     * Called after the start command went to an idle service: shows the start as pending until the
     * service reports it (the tab then calls refresh). In any other state it just refreshes.
     */
    @Override
    public void startEarning() {
        EarnPointsApiHolder holder = EarnPointsApiHolder.getInstance();
        if (holder.hasApi() && holder.getApi().getEarningsData().getState() != WorkState.WORK) {
            view.setConnectionState(ConnectionState.IN_PROGRESS);
            view.setAvailability(AvailabilityState.IN_PROGRESS);
        } else {
            refresh();
        }
    }

    /** The tab is paused: no more progress updates. */
    @Override
    public void stop() {
        timer.stop();
    }

    @Override
    public void onProgress(int progress) {
        view.setProgress(progress);
    }
}
