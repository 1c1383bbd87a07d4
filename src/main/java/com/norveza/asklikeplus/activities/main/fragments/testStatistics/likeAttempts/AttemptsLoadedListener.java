/*
 * Callback fired after the adapter has replaced its attempt list.
 */
package com.norveza.asklikeplus.activities.main.fragments.testStatistics.likeAttempts;

public interface AttemptsLoadedListener {

    void onAttemptsLoaded();

}
