/*
 * Combines all six Pollfish callback interfaces into one type, so a single object can receive
 * every event PollfishController forwards once it is passed to addListener.
 */
package ads

import com.pollfish.interfaces.PollfishClosedListener
import com.pollfish.interfaces.PollfishOpenedListener
import com.pollfish.interfaces.PollfishSurveyCompletedListener
import com.pollfish.interfaces.PollfishSurveyNotAvailableListener
import com.pollfish.interfaces.PollfishSurveyReceivedListener
import com.pollfish.interfaces.PollfishUserNotEligibleListener

interface SurveyListener : PollfishUserNotEligibleListener,
        PollfishSurveyReceivedListener,
        PollfishSurveyNotAvailableListener,
        PollfishSurveyCompletedListener,
        PollfishOpenedListener,
        PollfishClosedListener
