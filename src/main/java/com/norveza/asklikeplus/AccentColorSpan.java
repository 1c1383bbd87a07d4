/*
 * Holds one shared foreground color span, parsed once from a hex color string, for tinting text.
 */
package com.norveza.asklikeplus;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

public final class AccentColorSpan {

    public static final ForegroundColorSpan accentSpan = new ForegroundColorSpan(Color.parseColor("#F57C00"));

}
