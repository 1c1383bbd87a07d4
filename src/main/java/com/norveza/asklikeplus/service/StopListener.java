/*
 * Told by EarnPointsManager after an error result stops the earning cycle.
 */
package com.norveza.asklikeplus.service;

public interface StopListener {
    void onStop();
}
