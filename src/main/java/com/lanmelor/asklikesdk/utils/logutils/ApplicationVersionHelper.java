package com.lanmelor.asklikesdk.utils.logutils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * Helper для кода версии приложения.
 *
 */
public final class ApplicationVersionHelper {

    public static final String APP_VERSION_PREFS = "APPLICATION_VERSION";
    public static final String KEY_APPLICATION_VERSION_CODE = "APPLICATION_VERSION_CODE";

    /**
     * Value read when nothing is saved yet. On a first run the real code is compared with 0, which
     * reports a change.
     */
    public static final int STANDARD_APPLICATION_VERSION_CODE = 0;

    /**
     * Метод для сравнения кода версии текущего приложения
     * с кодом версии, сохраненным в SharedPreferences.
     * Метод помогает определить, обновилось ли приложение.
     * true - если код версии не изменился.
     * false - если код версии изменился.
     */
    public static boolean isApplicationVersionCodeEqualsSavedApplicationVersionCode(Context context) {
        return getApplicationVersionCode(context) == getApplicationVersionCodeFromPreferences(context);
    }

    /**
     * Метод для получения кода версии текущего пакета приложения.
     */
    public static int getApplicationVersionCode(Context context) {
        PackageManager packageManager = context.getPackageManager();

        // Stays 0 when the package lookup fails. That equals the default saved value, so the
        // comparison can then read as unchanged.
        int version = 0;
        try {
            // Flags 0 ask for no extra package data; only versionCode is read.
            version = packageManager.getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("SdkLog" ,"Не удалось узнать версию приложения.", e);
        }
        return version;
    }

    /**
     * Метод для получения кода версии приложения,
     * сохраненного в SharedPreferences.
     */
    public static int getApplicationVersionCodeFromPreferences(Context context) {
        // Same file and key as the writer below. Renaming either constant loses the saved code.
        SharedPreferences preferences = context.getSharedPreferences(APP_VERSION_PREFS, Context.MODE_PRIVATE);
        return preferences.getInt(KEY_APPLICATION_VERSION_CODE, STANDARD_APPLICATION_VERSION_CODE);
    }

    /**
     * Метод помещает в SharedPreferences код версии текущего пакета приложения.
     */
    public static void putCurrentPackageVersionInPreferences(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(APP_VERSION_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        int versionCode = getApplicationVersionCode(context);
        // commit() writes synchronously, and its boolean result is ignored.
        editor.putInt(KEY_APPLICATION_VERSION_CODE, versionCode).commit();
    }
}
