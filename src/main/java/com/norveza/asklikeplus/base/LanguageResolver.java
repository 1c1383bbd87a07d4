/*
 * Maps the device's default locale language to a language the app supports, falling back to
 * English.
 */
package com.norveza.asklikeplus.base;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LanguageResolver {

    /**
     * Keys are language codes as Locale.getLanguage returns them; several keys may share a value,
     * as "gmh" and "goh" both give "de".
     */
    private final static Map<String,String> SUPPORTED_LANGUAGES = new HashMap<>();

    static {
        SUPPORTED_LANGUAGES.put("ru", "ru");
        SUPPORTED_LANGUAGES.put("uk", "uk");
        SUPPORTED_LANGUAGES.put("en", "en");
        SUPPORTED_LANGUAGES.put("de","de");
        SUPPORTED_LANGUAGES.put("gmh","de");
        SUPPORTED_LANGUAGES.put("goh","de");
    }

    /**
     * A device language of "goh" returns "de", while "fr" is not a key and returns "en".
     */
    public static String getSupportedLanguage() {
        String deviceLanguage = getDeviceLanguage();
        if (SUPPORTED_LANGUAGES.containsKey(deviceLanguage)){
            return SUPPORTED_LANGUAGES.get(deviceLanguage);
        } else {
            return "en";
        }
    }

    private static String getDeviceLanguage(){
        return Locale.getDefault().getLanguage();
    }


}
