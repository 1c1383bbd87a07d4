/*
 * Callback contract for reporting availability, connection state and a progress value given in
 * percent.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.extraPoints;

public interface ExtraPointsStatusListener {
    void setAvailability(AvailabilityState state);
    void setConnectionState(ConnectionState state);
    void setProgress(int percent);
}
