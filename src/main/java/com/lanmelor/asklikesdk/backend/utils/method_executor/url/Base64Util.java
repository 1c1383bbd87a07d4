/*
 * Decodes URL-safe Base64 text into a String using the platform default charset.
 */
package com.lanmelor.asklikesdk.backend.utils.method_executor.url;

import android.util.Base64;

public class Base64Util {

    public static String decode(String base64Word) {
        return new String(Base64.decode(base64Word.getBytes(), Base64.URL_SAFE));
    }
}
