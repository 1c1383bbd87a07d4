// Stand-in for Pollfish's indicator position (the Pollfish SDK is not served).
package com.pollfish.constants;

public enum Position {
    BOTTOM_RIGHT
}
