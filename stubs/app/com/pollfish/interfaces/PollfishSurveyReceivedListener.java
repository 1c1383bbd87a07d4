// Stand-in for Pollfish's PollfishSurveyReceivedListener (the Pollfish SDK is not served).
package com.pollfish.interfaces;

public interface PollfishSurveyReceivedListener {
    void onPollfishSurveyReceived(boolean playfulSurvey, int surveyPrice);
}
