package com.norveza.asklikeplus.service.events;

/**
 * Bus event of the earning session: its type and, for STARTED and RESTART, the current cycle on
 * the elapsedRealtime clock plus the interval in seconds.
 */
public class PointsEvent {
    private PointsEventType type;
    private long startTime;
    private long endTime;
    private int profileLimit;

    public PointsEventType getType() {
        return type;
    }

    public void setType(PointsEventType type) {
        this.type = type;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * End of the cycle, set with setFinishTime.
     */
    public long getEndTime() {
        return endTime;
    }

    public void setFinishTime(long finishTime) {
        this.endTime = finishTime;
    }

    /**
     * Interval between earnings in seconds, set with setNotificationId (the planner's value).
     */
    public int getProfileLimit() {
        return profileLimit;
    }

    public void setNotificationId(int interval) {
        this.profileLimit = interval;
    }

    @Override
    public String toString() {
        return "PointsEvent{type=" + type + ", startTime=" + startTime + ", endTime=" + endTime
                + ", profileLimit=" + profileLimit + '}';
    }
}
