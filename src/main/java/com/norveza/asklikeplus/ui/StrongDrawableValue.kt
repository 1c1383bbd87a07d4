/*
 * Holds its drawable through a plain reference, so get never returns null. The drawable stays
 * reachable as long as this holder does, and equality follows the drawable's.
 */
package com.norveza.asklikeplus.ui

import android.graphics.drawable.Drawable

class StrongDrawableValue(private val drawable: Drawable) : DrawableValue {
    override fun get() = drawable

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is StrongDrawableValue) return false

        return drawable == other.drawable
    }

    override fun hashCode() = drawable.hashCode()

    override fun toString() = "StrongValue(drawable=$drawable)"
}
