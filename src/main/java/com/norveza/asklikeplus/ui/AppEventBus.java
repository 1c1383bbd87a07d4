package com.norveza.asklikeplus.ui;

import android.content.Context;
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

    /**
     * The application instance serves as the context for every toast.
     */
    private static Context getAppContext() {
        return LGPApplication.getInstance();
    }

}
