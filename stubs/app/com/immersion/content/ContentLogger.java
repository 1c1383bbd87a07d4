// Stand-in for the Immersion content SDK's ContentLogger (not served): logn goes to android.util.Log.
package com.immersion.content;

import android.util.Log;

public final class ContentLogger {
    private ContentLogger() {
    }

    public static void logn(String tag, String message) {
        Log.d(tag, message);
    }
}
