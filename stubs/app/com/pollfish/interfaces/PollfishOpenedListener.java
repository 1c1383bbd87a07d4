// Stand-in for Pollfish's PollfishOpenedListener (the Pollfish SDK is not served).
package com.pollfish.interfaces;

public interface PollfishOpenedListener {
    void onPollfishOpened();
}
