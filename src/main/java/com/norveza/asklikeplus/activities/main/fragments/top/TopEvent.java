/*
 * Events the top screen handles when posted on the event bus.
 */
package com.norveza.asklikeplus.activities.main.fragments.top;

public enum TopEvent {

    SHOW_ENTER_TOP_EVENT;

    private TopEvent() {
    }

}
