/*
 * The lifecycle step last recorded by ActivityTracker; NONE until the first event.
 */
package com.norveza.asklikeplus.base.application

enum class ActivityState {
    NONE,
    CREATED,
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    DESTROYED
}
