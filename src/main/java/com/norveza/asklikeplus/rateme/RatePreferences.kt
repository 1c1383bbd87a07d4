/*
 * Wraps the private SharedPreferences file named by RateMeDialog, storing the last show time and
 * the enabled flag that showIfDue checks. Each call fetches the preferences anew and writes with
 * apply, which updates memory at once and writes to disk in the background.
 */
package com.norveza.asklikeplus.rateme

import android.content.Context
import android.content.SharedPreferences

internal class RatePreferences(private val context: Context) {
    fun getPreferences(): SharedPreferences {
        return context.getSharedPreferences(RateMeDialog.getPrefsName(), Context.MODE_PRIVATE)
    }

    fun getEditor(): SharedPreferences.Editor {
        return getPreferences().edit()
    }

    fun saveLostShowTime(lostShowTime: Long) {
        getEditor().putLong(RateMeDialog.getKeyLostShowTime(), lostShowTime).apply()
    }

    fun getLostShowTime(defValue: Long): Long {
        return getPreferences().getLong(RateMeDialog.getKeyLostShowTime(), defValue)
    }

    /**
     * Defaults to true, so the prompt stays enabled until disable is called.
     */
    fun isEnabled() = getBoolean(RateMeDialog.getKeyEnabled(), true)

    fun disable() {
        setBoolean(RateMeDialog.getKeyEnabled(), false)
    }

    //<editor-fold desc="Internal save/get functions">
    fun getBoolean(name: String, defValue: Boolean): Boolean {
        return getPreferences().getBoolean(name, defValue)
    }

    fun setBoolean(name: String, value: Boolean) {
        getEditor().putBoolean(name, value).apply()
    }
    //</editor-fold>
}
