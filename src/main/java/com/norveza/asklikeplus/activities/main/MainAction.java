/*
 * Named actions the main screen can be asked to perform.
 */
package com.norveza.asklikeplus.activities.main;

public enum MainAction {
    OPEN_LIKES_CONTAINER,
    OPEN_ORDERS,
    OPEN_PURCHASES,
    OPEN_PURCHASES_BOOST_SCREEN,
    OPEN_LIKES_CONTAINER_EXTRA_POINTS,
}
