/*
 * Builds a device key by hashing the telephony device ID, SIM serial number and ANDROID_ID into a
 * UUID string, so the same three values always give the same key.
 */
package com.lanmelor.asklikesdk.utils.logutils;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

/**
 * Класс с методами получения идентификаторов устройства.
 *
 */
public final class IdentifierUtils {

    /**
     * Метод для получения идентификатора устройства.
     * Использует TELEPHONY_SERVICE и ANDROID_ID.
     */
    public static String getDeviceKey(Context context){
        if (context == null){
            throw new IllegalArgumentException("Context is null!");
        }
        TelephonyManager tm =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // String.valueOf turns a null ID into the text "null", so a missing value still hashes
        // instead of failing.
        String tmDevice = String.valueOf(tm.getDeviceId());
        String tmSerial = String.valueOf(tm.getSimSerialNumber());
        String androidId =
                String.valueOf(
                        Settings.Secure.getString(context.getContentResolver(),
                                android.provider.Settings.Secure.ANDROID_ID)
                );

        long mostBits = (long)androidId.hashCode();
        // The mask keeps a negative serial hash from sign-extending into the high 32 bits, which
        // hold the device ID hash. For example, a serial hash of -1 gives 0x00000000FFFFFFFF
        // there.
        long leastBits = ((long)tmDevice.hashCode() << 32) | (tmSerial.hashCode() & 0xffffffffL);
        UUID deviceUuid = new UUID(mostBits, leastBits);
        String result = deviceUuid.toString();

        return result;
    }
}
