/*
 * Puts plain text on the system clipboard and reports success as a boolean instead of throwing.
 */
package utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardUtils {

    private ClipboardUtils() { }

    /**
     * False when the clipboard service is missing or refuses the clip.
     */
    public static boolean copyToClipboard(String label, String text, Context context) {
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard == null) {
                return false;
            }
            clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
            return true;
        } catch (RuntimeException e) {
            // Any RuntimeException from the service lookup or from setPrimaryClip ends here, so
            // the caller only sees false.
            return false;
        }
    }
}
