// Stand-in for the analytics SDK the app reports to (minified name com.b.a.a_2; not served):
// every call is written to android.util.Log under the tag "Analytics"; nothing is sent.
package com.b.a;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class a_2 {
    private static final String TAG = "Analytics";

    private a_2() {
    }

    /** Init with the API key. */
    public static void a(Context context, String apiKey) {
        Log.i(TAG, "init");
    }

    /** App version. */
    public static void a(String version) {
        Log.i(TAG, "version " + version);
    }

    /** User id. */
    public static void c(String userId) {
        Log.i(TAG, "user " + userId);
    }

    public static void a(Context context) {
        Log.i(TAG, "session start");
    }

    public static void b(Context context) {
        Log.i(TAG, "session end");
    }

    /** Event. */
    public static void b(String event) {
        Log.i(TAG, "event " + event);
    }

    /** Event with parameters. */
    public static void a(String event, Map<String, String> params) {
        Log.i(TAG, "event " + event + " " + params);
    }

    /** Error. */
    public static void a(String errorId, String message, Throwable error) {
        Log.w(TAG, "error " + errorId + ": " + message, error);
    }
}
