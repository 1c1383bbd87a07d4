/*
 * Three connection values that ExtraPointsStatusListener.setConnectionState receives.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.extraPoints;

public enum ConnectionState {
    CONNECTED,
    DISCONNECTED,
    IN_PROGRESS
}
