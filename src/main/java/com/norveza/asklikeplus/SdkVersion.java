/*
 * Holds a version tag string, which evaluates to "a_a:8.0.2-223".
 */
package com.norveza.asklikeplus;

public class SdkVersion {

    public static final String versionTag = "a_a:" + "8.0.2" + "-" + String.valueOf(223);
}
