/*
 * Turns a start and end time into a 0-to-100 progress count that is reported step by step to a
 * Callback, by configuring a WorkHandler that delivers the steps on the main looper. An instance
 * is one-shot: runWithTime may be called once, dismiss stops it, and running again needs a new
 * instance.
 */
package com.lanmelor.asklikesdk.utils.logutils.executors.timers;

import android.os.SystemClock;

public class AsyncUIProgressTimer {

    private static final int MAX_PROGRESS = 100;

    private volatile WorkHandler workHandler = null;
    /**
     * Set on the first runWithTime and never cleared, so a second run on the same instance throws.
     */
    private volatile boolean isStarted = false;
    private volatile boolean isStopped = false;

    Callback callback;

    private AsyncUIProgressTimer(Callback callback) {
        if (callback != null){
            this.callback = callback;
        } else {
            throw new IllegalArgumentException();
        }
    }

    public static AsyncUIProgressTimer createWithCallback(Callback activity) {
        return new AsyncUIProgressTimer(activity);
    }

    /**
     * @param startTimeInMillis время, с которого начинаем обратный отчет;
     * @param endTimeInMillis конечное время, которое соответствует 100 единице progress'a.
     * */
    public void runWithTime(long startTimeInMillis, long endTimeInMillis) {
        if(isStarted) {
            throw new IllegalStateException("AsyncUIProgressTimer is launched now!");
        } else {
            isStarted = true;
        }

        // Length of one progress step. For a start of 10000 and an end of 20000, each of the 100
        // steps lasts 100 ms.
        long delay = (long)(((double)endTimeInMillis - startTimeInMillis) / MAX_PROGRESS);

        long currentTime = SystemClock.elapsedRealtime();

        // Both times must be on the elapsedRealtime clock. With a current time of 10350 in that
        // example, 350 ms have passed, so the start position is 3 and the first step fires after
        // the 50 ms remainder.
        long remainMillis = (currentTime - startTimeInMillis) % (int) delay;
        int startPosition =  (int)((currentTime - startTimeInMillis) / (int) delay);

        // Clamping keeps progress within the range the WorkHandler builder accepts; a span that
        // has already finished then reports 100 once.
        if (startPosition >= MAX_PROGRESS){
            startPosition = MAX_PROGRESS;
        }

        workHandler =
                WorkHandler
                        .getBuilder()
                        .setDelay(delay)
                        .setMaxProgress(MAX_PROGRESS)
                        .setProgress(startPosition)
                        .setProgressCallback(getProgressCallback())
                        .build();

        workHandler.run(remainMillis);
    }

    private WorkHandler.ProgressCallback getProgressCallback(){
        return new WorkHandler.ProgressCallback() {
            @Override
            public void onProgress(int progress) {
                callback.onProgress(progress);
            }
        };
    }

    /**
     * Throws unless the timer was started and not yet dismissed, so callers check isRun first.
     */
    public void dismiss() {
        if (isStarted && !isStopped) {
            isStopped = true;
            workHandler.dismiss();
            workHandler = null;
        } else {
            throw new IllegalStateException("AsyncUIProgressTimer is not launched or stopped!");
        }
    }

    public boolean isRun() {
        if (isStarted && !isStopped) {
            return true;
        } else {
            return false;
        }
    }

    public interface Callback {
        void onProgress(int progress);
    }
}
