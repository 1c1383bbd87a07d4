/*
 * A cache key pairing a drawable resource ID with a theme. Keys are equal only when both match,
 * and the hash combines both.
 */
package com.norveza.asklikeplus.ui

import android.content.res.Resources

class DrawableKey(private val resId: Int, private val theme: Resources.Theme) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DrawableKey) return false

        return resId == other.resId && theme == other.theme
    }
    override fun hashCode() = 31 * resId + theme.hashCode()

    override fun toString() = "Key(id=$resId, theme=$theme)"
}
