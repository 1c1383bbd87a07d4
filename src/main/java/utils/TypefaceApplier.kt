/*
 * Loads fonts from the app's assets once per path into a shared cache guarded by a lock. It then
 * sets that font on every TextView found by walking the given views and all their descendants.
 * Load failures are logged and leave the views unchanged.
 */
package utils

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

object TypefaceApplier {

    private const val TAG = "TypefaceTools"

    private val lock = Object()
    private val typefaceCache: MutableMap<String, Typeface?> = HashMap<String, Typeface?>()

    fun applyFont(typefacePath: String, vararg views: View) {
        for (view in views) {
            applyFontToView(view, typefacePath)
        }
    }

    private fun applyFontToView(view: View, path: String) {
        applyFontRecursive(view.getContext(), view, path)
    }

    private fun applyFontRecursive(context: Context, view: View, path: String) {
        // The font is looked up again at each level of the recursion. After the first successful
        // load, each lookup is a cache hit taken under the lock.
        val typeface = loadTypeface(context, path)
        if (typeface == null) {
            logError("typeface($typeface) null!")
            return
        }
        try {
            // Containers are descended into, TextViews get the font, and any other view is left
            // alone.
            if (view is ViewGroup) {
                for (i in 0..<view.getChildCount()) {
                    val child = view.getChildAt(i)
                    applyFontRecursive(context, child, path)
                }
            } else if (view is TextView) {
                view.setTypeface(typeface)
            }
        } catch (e: Exception) {
            logError("Apply font error!", e)
        }
    }

    fun loadTypeface(context: Context, path: String): Typeface? {
        synchronized(lock) {
            // A failed load is not cached, so the next call for that path tries again. containsKey
            // is used because the map's values are declared nullable.
            if (!typefaceCache.containsKey(path)) {
                try {
                    typefaceCache.put(path, createTypeface(context, path))
                } catch (e: Exception) {
                    logError("Fonts cache error!", e)
                    return null
                }
            }
            return typefaceCache.get(path)
        }
    }

    fun createTypeface(context: Context, path: String): Typeface {
        // This throws for a missing or unreadable asset, and loadTypeface catches that.
        return Typeface.createFromAsset(context.getAssets(), path)
    }

    private fun logError(message: String) {
        Log.e(TAG, message)
    }

    private fun logError(message: String, e: Throwable) {
        Log.e(TAG, message, e)
    }
}
