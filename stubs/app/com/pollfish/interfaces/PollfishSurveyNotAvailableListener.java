// Stand-in for Pollfish's PollfishSurveyNotAvailableListener (the Pollfish SDK is not served).
package com.pollfish.interfaces;

public interface PollfishSurveyNotAvailableListener {
    void onPollfishSurveyNotAvailable();
}
