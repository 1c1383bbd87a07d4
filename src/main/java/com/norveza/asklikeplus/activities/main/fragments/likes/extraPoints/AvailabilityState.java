/*
 * Three availability values that ExtraPointsStatusListener.setAvailability receives.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.extraPoints;

public enum AvailabilityState {
    AVAILABLE,
    UNAVAILABLE,
    IN_PROGRESS
}
