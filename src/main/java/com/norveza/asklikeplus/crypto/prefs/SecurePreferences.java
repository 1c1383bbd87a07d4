/*
 * Writes string entries to SharedPreferences, passing both key and value through a StringCipher
 * built from the given key; a null key is logged and ignored.
 */
package com.norveza.asklikeplus.crypto.prefs;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.util.Log;

import cipher.CipherException;
import cipher.StringCipher;

public class SecurePreferences {

    private final SharedPreferences prefs;
    private final StringCipher cipher;

    public SecurePreferences(SharedPreferences prefs, String secureKey) {
        this.prefs = prefs;
        this.cipher = new StringCipher(secureKey);
    }

    @SuppressLint("LongLogTag")
    public void putEncrypted(String key, String value) {
        if (key == null) {
            Log.e("SecureSharedPreferencesWrapper", "key null!");
            return;
        }
        String new_key;
        try {
            new_key  = cipher.encrypt(key);
            if (value != null)
                value = cipher.encrypt(value);
            // The key is replaced only after both encryptions succeed; on a CipherException
            // nothing is written.
            key = new_key;
        } catch (CipherException e) {
            e.printStackTrace();
            return;
        }

        // A null value stays null, and SharedPreferences treats putString with null as removing
        // the entry; apply writes in the background.
        prefs.edit().putString(key, value).apply();
    }
}
