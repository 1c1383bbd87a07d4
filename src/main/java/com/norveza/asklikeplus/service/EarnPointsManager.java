package com.norveza.asklikeplus.service;

import android.app.Notification;
import android.content.Context;

import com.lanmelor.asklikesdk.backend.workers.common.authcheck.AuthCheckResult;
import com.lanmelor.asklikesdk.flow.result.PointsResult;
import com.norveza.asklikeplus.client.state.ClientData;
import com.norveza.asklikeplus.service.events.PointsEvent;
import com.norveza.asklikeplus.service.events.PointsEventType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.prefs.EarnPointsFacade;
import events.AppEventBus;

/**
 * Coordinates one earning session. It forwards plan ticks to the planner, posts PointsEvent
 * updates on the app event bus and drives the status notification.
 */
public class EarnPointsManager {

    private final Context context;
    private NotificationHelper notifier;
    private volatile boolean running = false;
    private PlannerCallbacks planner;
    private StopListener listener;

    public synchronized boolean isRunning(){ return running; }
    public synchronized long getStartTime() {
        return planner.getStartTime();
    }
    public synchronized long getFinishTime(){
        return planner.getFinishTime();
    }
    public synchronized int getNotificationId(){
        return planner.getNotificationId();
    }

    /**
     * Delivered on the main thread once register() has run. A successful check with a changed
     * profile restarts a running session so the planner works from the new profile. Failed checks
     * leave the session as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AuthCheckResult result){
        switch (result){
            case OK:
                if (running && ClientData.getInstance().isProfileChanged()){
                    stop();
                    start();
                }
                break;
            case BACKEND_EXCEPTION:
            case IO_EXCEPTION:
                break;
            default:
                // Any other AuthCheckResult constant throws, so new constants must be handled
                // here.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Lazily creates the single instance. The context from the first call is the one kept for
     * good.
     */
    public static EarnPointsManager getInstance(Context context){
        if (EarnPointsManagerHolder.instance == null){
            EarnPointsManagerHolder.instance = new EarnPointsManager(context);
        }
        return EarnPointsManagerHolder.instance;
    }
    private EarnPointsManager(Context context){
        this.context = context;
        notifier = NotificationHelper.getInstance(context);
    }

    public void setPlanner(PlannerCallbacks planner) {
        this.planner = planner;
    }

    /**
     * Ignored while no planner is set or the manager is not running. Point, no-point, too-early,
     * overdue and IO results advance the plan and post RESTART with the new times. Only GOT_POINT
     * also increments the stored balance and refreshes the notification. Add-like, backend and
     * parse errors stop the session, show their own notification and then tell the listener.
     */
    void handlePlanEvent(PointsResult result) {
        PointsEvent event = new PointsEvent();
        if (planner == null || !running) return;
        switch (result) {
            case GOT_POINT:
                planner.onPlanTick();
                event.setType(PointsEventType.RESTART);
                event.setStartTime(getStartTime());
                event.setFinishTime(getFinishTime());
                event.setNotificationId(getNotificationId());
                EarnPointsFacade.incrementBalance(context);
                notifier.showNotification();
                postEvent(event);
                break;
            case OVERDUE:
            case GOT_NOTHING:
            case TO_EARLY_TO_EARN_POINT:
                planner.onPlanTick();
                event.setType(PointsEventType.RESTART);
                event.setStartTime(getStartTime());
                event.setFinishTime(getFinishTime());
                event.setNotificationId(getNotificationId());
                postEvent(event);
                break;
            case ADD_LIKE_EXCEPTION:
                stop();
                notifier.showCannotLikeNotification();
                if (listener != null) listener.onStop();
                break;
            case BACKEND_EXCEPTION:
                stop();
                notifier.showTurnOnAgainNotification();
                if (listener != null) listener.onStop();
                break;
            case PARSE_EXCEPTION:
                stop();
                notifier.showInterruptedNotification();
                if (listener != null) listener.onStop();
                break;
            case IO_EXCEPTION:
                planner.onPlanTick();
                event.setType(PointsEventType.RESTART);
                event.setStartTime(getStartTime());
                event.setFinishTime(getFinishTime());
                event.setNotificationId(getNotificationId());
                postEvent(event);
                break;
            default:
                // Any result not listed above throws, naming the constant.
                throw new UnsupportedOperationException(result.toString());
        }
    }

    /**
     * Requires a planner. The first tick runs before running is set, so the STARTED event carries
     * the times produced by that tick.
     */
    public void start(){
        if (planner == null) throw new IllegalStateException("Planner [null]!");
        planner.onPlanTick();
        running = true;
        PointsEvent event = new PointsEvent();
        event.setType(PointsEventType.STARTED);
        event.setStartTime(getStartTime());
        event.setFinishTime(getFinishTime());
        event.setNotificationId(getNotificationId());
        postEvent(event);
    }

    /**
     * Without a planner, only the notification is cancelled and STOPPED is still posted. STOPPED
     * carries no times.
     */
    public void stop() {
        if (planner != null){
            planner.onPlanStop();
            running = false;
        }
        notifier.cancelNotification();
        PointsEvent event = new PointsEvent();
        event.setType(PointsEventType.STOPPED);
        postEvent(event);
    }
    void startGettingPoints(){
        PointsEvent event = new PointsEvent();
        event.setType(PointsEventType.STARTING_GET_POINTS);
        postEvent(event);
    }

    void register(){
        AppEventBus.getDefault().register(this);
    }
    void unregister(){
        AppEventBus.getDefault().unregister(this);
    }

    private static void postEvent(Object event){
        AppEventBus.getDefault().post(event);
    }


    /**
     * Refreshes the balance text and timestamp and posts the notification before returning the
     * built instance.
     */
    public Notification createNotification(){
        notifier.showNotification();
        notifier.updateWhen();
        return notifier.getBuiltNotification();
    }
    public int getPlannerNotificationId(){
        return notifier.getNotificationId();
    }

    public void setListener(StopListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        listener = null;
    }
}
