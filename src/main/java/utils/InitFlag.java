package utils;

import views.earningPointsButton.OneShotGuard;

/**
 * OneShotGuard under the name the purchase models and the news counters use.
 */
public class InitFlag extends OneShotGuard {

    /**
     * False on the first call only, true on every later one.
     */
    public boolean checkAndSet() {
        return isAlreadyClaimed();
    }
}
