/*
 * Lets a timer be restarted by always stopping the current AsyncUIProgressTimer and building a new
 * one with the same callback, since each timer runs only once.
 */
package com.lanmelor.asklikesdk.utils.logutils.executors.timers;

/**
 * Класс для управления таймером, основанным на объекте WorkHandler.
 *
 */
public class AsyncUIProgressTimerHelper {

    private AsyncUIProgressTimer progressTimer;
    private AsyncUIProgressTimer.Callback callback;

    public AsyncUIProgressTimerHelper(AsyncUIProgressTimer.Callback callback) {
        if (callback == null){
            throw new IllegalArgumentException("Param must not be null");
        }
        this.callback = callback;
    }

    public void tryRun(long startTime, long finishTime){
        // The old timer is stopped before it is replaced, so its queued steps no longer reach the
        // callback.
        dismissProgressTimer();
        recreateProgressTimer();
        progressTimer.runWithTime(startTime, finishTime);
    }

    private void recreateProgressTimer(){
        progressTimer = AsyncUIProgressTimer.createWithCallback(callback);
    }

    public void tryStop(){
        dismissProgressTimer();
    }

    private void dismissProgressTimer(){
        if (progressTimer != null) {
            // dismiss throws on a timer that is not running, so it is called only when isRun is
            // true.
            if(progressTimer.isRun()) {
                progressTimer.dismiss();
            }
            progressTimer = null;
        }
    }
}
