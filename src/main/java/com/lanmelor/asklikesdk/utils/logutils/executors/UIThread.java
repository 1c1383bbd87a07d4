/*
 * Runs posted tasks on the Android main thread through one Handler bound to the main looper,
 * shared as a single instance.
 */
package com.lanmelor.asklikesdk.utils.logutils.executors;

import android.os.Handler;
import android.os.Looper;

public class UIThread implements PostExecutionThread {

    private final Handler handler;

    /**
     * The holder class is initialized on the first getInstance call, and the one instance is
     * created then.
     */
    private static class LazyHolder {
        static final UIThread INSTANCE = new UIThread();
    }

    public static UIThread getInstance() {
        return LazyHolder.INSTANCE;
    }

    UIThread() {
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    @Override
    public void post(Runnable runnable, long delay) {
        handler.postDelayed(runnable, delay);
    }
}
