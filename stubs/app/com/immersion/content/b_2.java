// Stand-in for the log helper of the Immersion content SDK (minified name b_2; not served): the
// three levels go to android.util.Log (a = debug, b = info, c = warning).
package com.immersion.content;

import android.util.Log;

public final class b_2 {
    private b_2() {
    }

    public static void a(String tag, String message) {
        Log.d(tag, message);
    }

    public static void b(String tag, String message) {
        Log.i(tag, message);
    }

    public static void c(String tag, String message) {
        Log.w(tag, message);
    }
}
