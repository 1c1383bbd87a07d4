/*
 * Applies a foreground color or a relative text size across the whole current length of a
 * Spannable, and returns the same object for chaining.
 */
package utils

import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan

object SpanStyler {
    fun applyColor(spannable: Spannable, color: Int): Spannable {
        spannable.setSpan(ForegroundColorSpan(color), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    fun applyRelativeSize(spannable: Spannable, size: Float): Spannable {
        // A size of 1.5 renders the text at one and a half times its normal size.
        spannable.setSpan(RelativeSizeSpan(size), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }
}
