package utils;

import android.text.format.DateUtils;

public final class TimeFormatter {

    private TimeFormatter() { }

    /**
     * "MM:SS", or "H:MM:SS" from an hour upward; below zero counts as zero.
     */
    public static CharSequence formatDuration(long seconds) {
        return DateUtils.formatElapsedTime(Math.max(0, seconds));
    }
}
