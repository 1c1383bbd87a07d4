/*
 * Callbacks the manager uses: onPlanTick plans each cycle, the getters report times and id,
 * onPlanStop ends planning.
 */
package com.norveza.asklikeplus.service;

public interface PlannerCallbacks {
    long getFinishTime();
    long getStartTime();
    int getNotificationId();
    void onPlanTick();
    void onPlanStop();
}
