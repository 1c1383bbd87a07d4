/*
 * A mutable text builder made from a copy of a Spannable. setColor and append change it in place
 * and return it, while build and getBuilder hand out the live builder.
 */
package utils

import android.text.Spannable
import android.text.SpannableStringBuilder

class StyledText(txt: Spannable) {
    private val builder = SpannableStringBuilder(txt)

    /**
     * Only text already present is colored. Text appended afterward keeps its own styling.
     */
    fun setColor(color: Int): StyledText {
        SpanFactory.applyColor(builder, color)
        return this
    }

    fun append(sequence: CharSequence): StyledText {
        builder.append(sequence)
        return this
    }

    fun getBuilder(): SpannableStringBuilder {
        return builder
    }

    fun color(color: Int): StyledText = setColor(color)

    fun build(): SpannableStringBuilder = builder
}
