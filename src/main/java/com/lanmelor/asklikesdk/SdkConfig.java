package com.lanmelor.asklikesdk;

/**
 * Build settings of the SDK.
 */
public class SdkConfig {

    /**
     * Whether the SDK's loggers start with their console and file output on.
     */
    public static boolean logEnabled = false;
}
