/*
 * Static entry point to the earned-points balance and the stable-earnings flag, forwarding to
 * EarnPointsPrefs. Its increment and add operations are each built from a read followed by a
 * separate write.
 */
package app.prefs;

import android.content.Context;

public class EarnPointsFacade {

    public static int getBalance(final Context context) {
        return EarnPointsPrefs.getBalance(context);
    }

    public static void resetBalance(final Context context) {
        EarnPointsPrefs.resetBalance(context);
    }

    public static void incrementBalance(final Context context) {
        final int currentBalance = EarnPointsPrefs.getBalance(context);
        EarnPointsPrefs.setBalance(context, currentBalance + 1);
    }

    public static void addBalance(final Context context, final int delta) {
        final int currentBalance = EarnPointsPrefs.getBalance(context);
        // Example: a balance of 10 with delta -3 stores 7; the int sum wraps around past
        // Integer.MAX_VALUE.
        EarnPointsPrefs.setBalance(context, currentBalance + delta);
    }

    public static boolean isStableEarnings(final Context context) {
        return EarnPointsPrefs.isStableEarnings(context);
    }

    public static void setStableEarnings(final Context context, boolean isStableEarnings) {
        EarnPointsPrefs.setStableEarnings(context, isStableEarnings);
    }

}
