/*
 * ShareIntents.openUriWithFallback calls this with the address string and context when no activity
 * can open it.
 */
package utils.share;

import android.content.Context;

public interface ShareFallback {
    void invoke(String param, Context ctx);
}
