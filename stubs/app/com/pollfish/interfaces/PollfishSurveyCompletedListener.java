// Stand-in for Pollfish's PollfishSurveyCompletedListener (the Pollfish SDK is not served).
package com.pollfish.interfaces;

public interface PollfishSurveyCompletedListener {
    void onPollfishSurveyCompleted(boolean playfulSurvey, int surveyPrice);
}
