/*
 * Two static device checks that need a Context: whether a package is installed, asked of the
 * PackageManager, and whether the app runs on an emulator, judged from build properties and then
 * from the telephony service.
 */
package utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

public final class AppUtils {

    private AppUtils() { }

    public static boolean isPackageInstalled(String packageName, Context context) {
        try {
            // Flags 0 asks for no extra package data; only whether the lookup throws matters, so
            // an unknown name lands in the catch and returns false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Signs left by the SDK emulator, Genymotion and similar images in the build properties, or
     * the emulator's fake network operator "Android".
     */
    public static boolean isEmulator(Context context) {
        if (Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for") || Build.MANUFACTURER.contains("Genymotion")
                || Build.HARDWARE.equals("goldfish") || Build.HARDWARE.equals("ranchu")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || Build.PRODUCT.startsWith("sdk") || "google_sdk".equals(Build.PRODUCT)) {
            return true;
        }
        // Reached only when no build property matched; a device without a telephony service counts
        // as real hardware.
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony != null && "Android".equals(telephony.getNetworkOperatorName());
    }
}
