/*
 * Lifecycle event the fragment posts to the app bus on view teardown.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.userToStopFollow;

public enum FragmentEvent {
    ON_DESTROY_VIEW
}
