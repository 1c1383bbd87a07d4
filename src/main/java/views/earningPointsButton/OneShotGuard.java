/*
 * Returns false on the first isAlreadyClaimed call and true on every later call.
 */
package views.earningPointsButton;

public class OneShotGuard {

    // not thread safe
    private boolean claimed = false;

    public boolean isAlreadyClaimed() {
        if (!claimed) {
            claimed = true;
            return false;
        }
        return true;
    }
}
