package com.lanmelor.asklikesdk.utils.nat;

import android.content.Context;

public class NatUtils {
    // The implementations of the native methods below live in this library.
    static {
        System.loadLibrary("native-lib");
    }

    /**
     * Resolved against the library loaded above; a missing native symbol throws
     * UnsatisfiedLinkError when called.
     */
    public native static byte[] buildSource(String appId, String apiKey, String apiVersion, String timeStamp);

    public native static byte[] validate(String appId,String apiKey,String apiVersion,String timeStamp);

    public native static void initUtils(Context context);
}
