package com.norveza.asklikeplus.activities.main.fragments.likes.extraPoints;

import com.norveza.asklikeplus.service.EarnPointsApiHolder;
import com.norveza.asklikeplus.service.EarningsData;
import com.norveza.asklikeplus.service.WorkState;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import ads.PollfishController;
import utils.async.timer.ProgressListener;
import utils.async.timer.ProgressTimerController;

/**
 * App-wide presenter of the extra-points tab (LGPApplication.getExtraPointsManager()). It reports
 * to the shown tab whether the earning service is bound, whether earning can start or is running,
 * and the progress of the running cycle. stop() is called whenever the likes screen or the tab
 * pauses: it ends the progress updates and hides the survey indicator that the tab shows.
 */
public class ExtraPointsManager implements ExtraPointsPresenter, ProgressListener {

    private final PollfishController pollfish;
    private final ProgressTimerController timer = new ProgressTimerController(this);
    private Reference<ExtraPointsStatusListener> listener = new WeakReference<>(null);

    public ExtraPointsManager(PollfishController pollfish) {
        this.pollfish = pollfish;
    }

    /** Held weakly; refresh and the progress go to the last listener set. */
    public void setListener(ExtraPointsStatusListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public void refresh() {
        ExtraPointsStatusListener view = listener.get();
        if (view == null) {
            return;
        }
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
        ExtraPointsStatusListener view = listener.get();
        EarnPointsApiHolder holder = EarnPointsApiHolder.getInstance();
        if (view != null && holder.hasApi() && holder.getApi().getEarningsData().getState() != WorkState.WORK) {
            view.setConnectionState(ConnectionState.IN_PROGRESS);
            view.setAvailability(AvailabilityState.IN_PROGRESS);
        } else {
            refresh();
        }
    }

    @Override
    public void stop() {
        timer.stop();
        pollfish.hide();
    }

    @Override
    public void onProgress(int progress) {
        ExtraPointsStatusListener view = listener.get();
        if (view != null) {
            view.setProgress(progress);
        }
    }
}
