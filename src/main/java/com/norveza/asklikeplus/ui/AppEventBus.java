package com.norveza.asklikeplus.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.norveza.asklikeplus.base.application.LGPApplication;

/**
 * Static toast helpers that use the application context, so callers need no activity.
 */
public class AppEventBus {

    /**
     * Any Throwable is swallowed, such as a bad resource id or a call from a thread without a
     * Looper, so callers never see an exception.
     */
    public static void showShortToast(CharSequence text) {
        try {
            Toast.makeText(getAppContext(),text, Toast.LENGTH_SHORT).show();
        } catch (Throwable t) {
            // toast could not be shown; ignored
        }
    }

    public static void showShortToast(int textRes) {
        try {
            Toast.makeText(getAppContext(),textRes, Toast.LENGTH_SHORT).show();
        } catch (Throwable t) {
            // toast could not be shown; ignored
        }
    }
    
    public static void showLongToast(int textRes) {
        try {
            Toast.makeText(getAppContext(),textRes, Toast.LENGTH_LONG).show();
        } catch (Throwable t) {
            // toast could not be shown; ignored
        }
    }

    public static void showLongToast(CharSequence text) {
        try {
            Toast.makeText(getAppContext(),text, Toast.LENGTH_LONG).show();
        } catch (Throwable t) {
            // toast could not be shown; ignored
        }
    }

    public static void showMessage(CharSequence text) {
        showShortToast(text);
    }

    public static void showMessage(int textRes) {
        showShortToast(textRes);
    }

    public static void showToast(int textRes) {
        showShortToast(textRes);
    }

    /**
     * Callable from any thread: the short toast is shown on the main thread.
     */
    public static void postMessage(final CharSequence text) {
        new Handler(Looper.getMainLooper()).post(() -> showShortToast(text));
    }

    public static void postMessage(final int textRes) {
        new Handler(Looper.getMainLooper()).post(() -> showShortToast(textRes));
    }

    public static void post(int textRes) {
        postMessage(textRes);
    }

    /**
     * A developer trace: written to the log and shown as a short toast.
     */
    public static void log(String message) {
        Log.d("AppEventBus", message);
        postMessage(message);
    }

    /**
     * The application instance serves as the context for every toast.
     */
    private static Context getAppContext() {
        return LGPApplication.getInstance();
    }

}
