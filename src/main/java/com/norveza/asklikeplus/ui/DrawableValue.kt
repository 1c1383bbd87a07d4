/*
 * Holds a cached drawable; get may return null when nothing is held.
 */
package com.norveza.asklikeplus.ui

import android.graphics.drawable.Drawable

interface DrawableValue {
    fun get(): Drawable?
}
