// Stand-in for the Pollfish SDK entry point (the SDK is not served). No survey panel is shown:
// initWith keeps the params, and the test hooks surveyReceived/surveyCompleted deliver those events
// to the listeners given there.
package com.pollfish.main;

import android.app.Activity;
import android.view.ViewGroup;

import com.pollfish.constants.Position;
import com.pollfish.constants.UserProperties;
import com.pollfish.interfaces.PollfishClosedListener;
import com.pollfish.interfaces.PollfishOpenedListener;
import com.pollfish.interfaces.PollfishSurveyCompletedListener;
import com.pollfish.interfaces.PollfishSurveyNotAvailableListener;
import com.pollfish.interfaces.PollfishSurveyReceivedListener;
import com.pollfish.interfaces.PollfishUserNotEligibleListener;

public final class PollFish {
    private static Params params;
    private static UserProperties attributes;

    private PollFish() {
    }

    public static synchronized void initWith(Activity activity, Params params) {
        PollFish.params = params;
    }

    public static synchronized void setAttributesMap(UserProperties attributes) {
        PollFish.attributes = attributes;
    }

    private static boolean shown;

    /** Shows the indicator: nothing to draw. */
    public static void show() {
        shown = true;
    }

    public static void hide() {
        shown = false;
    }

    /** Test hook: whether the indicator is shown (show() called after the last hide()). */
    public static boolean isShown() {
        return shown;
    }

    /** Test hook: the params of the last initWith (null before); getRequestUUID() reads them. */
    public static synchronized Params getParams() {
        return params;
    }

    /** Test hook: the attributes last set (null before). */
    public static synchronized UserProperties getAttributes() {
        return attributes;
    }

    /** Test/run hook: a survey arrived; false when initWith was not called. */
    public static boolean surveyReceived(boolean playfulSurvey, int surveyPrice) {
        Params p = getParams();
        if (p == null || p.surveyReceivedListener == null) {
            return false;
        }
        p.surveyReceivedListener.onPollfishSurveyReceived(playfulSurvey, surveyPrice);
        return true;
    }

    /** Test/run hook: the user completed a survey; false when initWith was not called. */
    public static boolean surveyCompleted(boolean playfulSurvey, int surveyPrice) {
        Params p = getParams();
        if (p == null || p.surveyCompletedListener == null) {
            return false;
        }
        p.surveyCompletedListener.onPollfishSurveyCompleted(playfulSurvey, surveyPrice);
        return true;
    }

    public static final class Params {
        String requestUUID;
        PollfishSurveyReceivedListener surveyReceivedListener;
        PollfishSurveyCompletedListener surveyCompletedListener;

        public String getRequestUUID() {
            return requestUUID;
        }
    }

    /** Only the values the stand-in uses are kept; the panel's look is not needed. */
    public static final class ParamsBuilder {
        private final Params params;

        public ParamsBuilder(String apiKey) {
            params = new Params();
        }

        public ParamsBuilder indicatorPadding(int padding) {
            return this;
        }

        public ParamsBuilder indicatorPosition(Position position) {
            return this;
        }

        public ParamsBuilder customMode(boolean customMode) {
            return this;
        }

        public ParamsBuilder releaseMode(boolean releaseMode) {
            return this;
        }

        public ParamsBuilder requestUUID(String requestUUID) {
            params.requestUUID = requestUUID;
            return this;
        }

        public ParamsBuilder pollfishClosedListener(PollfishClosedListener listener) {
            return this;
        }

        public ParamsBuilder pollfishOpenedListener(PollfishOpenedListener listener) {
            return this;
        }

        public ParamsBuilder pollfishSurveyCompletedListener(PollfishSurveyCompletedListener listener) {
            params.surveyCompletedListener = listener;
            return this;
        }

        public ParamsBuilder pollfishSurveyNotAvailableListener(PollfishSurveyNotAvailableListener listener) {
            return this;
        }

        public ParamsBuilder pollfishSurveyReceivedListener(PollfishSurveyReceivedListener listener) {
            params.surveyReceivedListener = listener;
            return this;
        }

        public ParamsBuilder pollfishUserNotEligibleListener(PollfishUserNotEligibleListener listener) {
            return this;
        }

        public ParamsBuilder userLayout(ViewGroup layout) {
            return this;
        }

        public Params build() {
            return params;
        }
    }
}
