/*
 * Entry points for building StyledText. A plain string is wrapped in a SpannableString, and
 * applyColor tints a whole Spannable.
 */
package utils

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

object SpanFactory {
    fun fromString(s: String): StyledText {
        return wrap(SpannableString(s))
    }

    fun str(s: String): StyledText = fromString(s)

    fun applyColor(spannable: Spannable, color: Int): Spannable {
        // The span covers the text as it is now. With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted
        // later at either edge stays uncolored.
        spannable.setSpan(ForegroundColorSpan(color), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    fun wrap(spannable: Spannable): StyledText {
        return StyledText(spannable)
    }
}
