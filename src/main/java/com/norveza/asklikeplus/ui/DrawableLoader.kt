/*
 * Loads vector drawables through a process-wide map keyed by resource and theme. It returns the
 * cached drawable while its holder still has one; otherwise it creates a new drawable and caches
 * it with a strong or weak hold.
 */
package com.norveza.asklikeplus.ui

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.support.graphics.drawable.VectorDrawableCompat
import com.norveza.asklikeplus.base.application.LGPApplication
import java.util.HashMap

object DrawableLoader {

    private val cache = HashMap<DrawableKey, DrawableValue>()

    fun getDrawable(id: Int, srcTheme: Resources.Theme, strongRef: Boolean): Drawable {
        val key = DrawableKey(id, srcTheme)
        if (cache.containsKey(key)) {
            // A weak entry whose drawable was collected yields null here and falls through to a
            // fresh load, which replaces that entry.
            val drawable = cache[key]?.get()
            drawable?.let {
                log("from cache: $drawable")
                return drawable
            }
        }
        // Creation returning null throws instead of caching anything.
        val drawable = VectorDrawableCompat.create(LGPApplication.ApplicationRegistry.getApplication().resources, id, srcTheme) ?: throw IllegalAccessException("drawable null! res: $id, theme: $srcTheme")
        cache.put(DrawableKey(id, srcTheme), if (strongRef) StrongDrawableValue(drawable) else WeakDrawableValue.create(drawable))
        return drawable
    }

    private fun log(msg: String) {
    }
}
