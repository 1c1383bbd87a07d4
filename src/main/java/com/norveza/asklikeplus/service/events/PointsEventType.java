package com.norveza.asklikeplus.service.events;

/**
 * Steps of an earning session that EarnPointsManager posts.
 */
public enum PointsEventType {
    STARTED,
    RESTART,
    STOPPED,
    STARTING_GET_POINTS
}
