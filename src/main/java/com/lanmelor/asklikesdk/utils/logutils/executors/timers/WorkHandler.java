/*
 * Counts progress on the main looper by sending itself one message per step, with the progress
 * value in Message.what, and calls a ProgressCallback for each value from the start value up to
 * maxProgress. A Builder fills the fields and checks them in build. Then run posts the first
 * message, handleMessage reports a value and schedules the next one, and dismiss turns reporting
 * off.
 */
package com.lanmelor.asklikesdk.utils.logutils.executors.timers;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import java.util.Objects;

/**
 *  Класс - обертка для Handler'a, предназначенный для выполнения периодических работ.
 *
 *  P.S. Isn't thread-safe.
 * */
public class WorkHandler extends Handler {

    volatile long delay;
    volatile int maxProgress;
    volatile int progress = 0;
    volatile ProgressCallback progressCallback;

    /**
     * Checked in handleMessage, so messages still queued after dismiss are dropped without a
     * callback.
     */
    private volatile boolean isRun = false;

    private WorkHandler() {
        super(Looper.getMainLooper());
    }

    public synchronized void run() {
        run(0);
    }

    /**
     * Calling run while already running throws. The first message carries the current progress and
     * is sent after firstDelay ms.
     */
    public synchronized void run(long firstDelay) {
        if ((isRun)) {
            throw new IllegalStateException("WorkHandler is working now!");
        } else {
            isRun = true;
        }

        Log.i("SdkLog", "First delay = " + String.valueOf(firstDelay) + ".");
        WorkHandler.this.sendMessageDelayed(getMessageWithProgress(progress), firstDelay);
    }

    public synchronized void dismiss() {
        if (isRun) {
            isRun = false;
            // Dismissing twice throws; queued messages stay in the queue but are ignored.
            progressCallback = null;
        } else {
            throw new IllegalStateException("WorkHandler is switched off now!");
        }
    }

    private static Message getMessageWithProgress(int progress) {
        Message message = new Message();
        message.what = progress;
        return message;
    }

    public long getProgress(){
        return progress;
    }

    @Override
    public void handleMessage(Message msg) {
        if (isRun) {
            progress = msg.what;
            if (progress > maxProgress) {
                return;
            }

            progressCallback.onProgress(progress);

            // Anchors the next step to this message's scheduled time rather than to now. With
            // delay 100, a message due at 1000 and handled at 1003 gives -3, so the next one is
            // sent 97 ms later, due at 1100, and lateness does not add up.
            long differenceWhenAndUptime = msg.getWhen() - SystemClock.uptimeMillis();
            // No message is sent after maxProgress, so maxProgress is the last value reported.
            if (progress != maxProgress) {
                sendMessageDelayed(getMessageWithProgress(progress + 1), differenceWhenAndUptime + delay);
            }
        }
    }

    public static Builder getBuilder() {
        return new Builder(Objects.requireNonNull(new WorkHandler()));
    }

    public interface ProgressCallback {
        void onProgress(int progress);
    }

    public static class Builder {
        final WorkHandler handler;

        public Builder(WorkHandler handler) {
            this.handler = handler;
        }

        public Builder setProgressCallback(ProgressCallback callback) {
            handler.progressCallback = callback;
            return this;
        }

        public Builder setDelay(long delay) {
            handler.delay = delay;
            return this;
        }

        public Builder setMaxProgress(int progress) {
            handler.maxProgress = progress;
            return this;
        }

        public Builder setProgress(int progress) {
            handler.progress = progress;
            return this;
        }

        public WorkHandler build() {
            if (isValidateFields()) {
                return handler;
            } else {
                throw new IllegalStateException("Fields are not correct!" +
                                                "daley: "            + String.valueOf(handler.delay)      + "; \n" +
                                                "progress: "         + String.valueOf(handler.progress)   + "; \n" +
                                                "maxProgress: "      + String.valueOf(handler.maxProgress)+ "; \n" +
                                                "is callback null: " + String.valueOf(handler.progressCallback == null));
            }
        }

        /**
         * A zero delay, a zero maxProgress, a start progress above maxProgress or a missing
         * callback makes build throw.
         */
        private boolean isValidateFields() {
            return handler.delay != 0
                   && handler.progress <= handler.maxProgress
                   && handler.maxProgress != 0
                   && handler.progressCallback != null;
        }

    }
}
