// Stand-in for Pollfish's PollfishUserNotEligibleListener (the Pollfish SDK is not served).
package com.pollfish.interfaces;

public interface PollfishUserNotEligibleListener {
    void onUserNotEligible();
}
