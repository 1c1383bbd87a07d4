// Stand-in for Pollfish's PollfishClosedListener (the Pollfish SDK is not served).
package com.pollfish.interfaces;

public interface PollfishClosedListener {
    void onPollfishClosed();
}
