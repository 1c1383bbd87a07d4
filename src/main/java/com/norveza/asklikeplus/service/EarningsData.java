/*
 * Snapshot of an earning cycle's finish and start times, timeout and work state. Only code in this
 * package can set the fields; outside code reads them through getters. The timeout has no getter
 * and shows only in toString.
 */
package com.norveza.asklikeplus.service;

public class EarningsData {
    private long finishTime;
    private long startTime;
    private long timeout;
    private WorkState state;

    void setTimeout(long timeout){
        this.timeout = timeout;
    }
    public long getFinishTime() {
        return finishTime;
    }
    void setFinishTime(long time){
        finishTime = time;
    }
    public long getStartTime() {
        return startTime;
    }
    void setStartTime(long time){
        startTime = time;
    }
    public WorkState getState(){
        return state;
    }
    void setState(WorkState state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "EarningsData{" +
                "finishTime=" + finishTime +
                ", startTime=" + startTime +
                ", timeout=" + timeout +
                ", state=" + state +
                '}';
    }
}
