/*
 * Holds a drawable through a weak reference and can be built only through the companion factory.
 * After the drawable is garbage-collected, get returns null.
 */
package com.norveza.asklikeplus.ui

import android.graphics.drawable.Drawable
import java.lang.ref.WeakReference

class WeakDrawableValue private constructor(private val reference: WeakReference<Drawable>) : DrawableValue {
    companion object DrawableValueFactory {
        fun create(drawable: Drawable) = WeakDrawableValue(WeakReference(drawable))
    }

    override fun get() = reference.get()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is WeakDrawableValue) return false

        // WeakReference keeps identity equality, so two holders wrapping the same drawable in
        // separate references are unequal.
        return reference == other.reference
    }

    override fun hashCode() = reference.hashCode()

    override fun toString() = "WeakValue(drawable=$reference)"
}
