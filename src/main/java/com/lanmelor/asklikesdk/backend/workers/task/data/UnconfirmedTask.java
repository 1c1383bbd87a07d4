/*
 * Pairs a task outcome with a refund flag, which toMap writes as JSON for UnconfirmedTaskWorker to
 * send. RefundConfirmWorker sets the flag to true through the setter before the map is built.
 */
package com.lanmelor.asklikesdk.backend.workers.task.data;

import net.minidev.json.JSONObject;

public class UnconfirmedTask {

    private LikeTaskState likeTaskState;

    private boolean refundPoint;

    public UnconfirmedTask(LikeTaskState likeTaskState, boolean refundPoint) {
        this.likeTaskState = likeTaskState;
        this.refundPoint = refundPoint;
    }

    // region SETTERS

    public void setRefundPoint(boolean refundPoint) {
        this.refundPoint = refundPoint;
    }

    // endregion SETTERS

    // region TO MAP

    public JSONObject toMap() {
        JSONObject map = new JSONObject();
        map.put("refundPoint", refundPoint);
        // The state is sent as its ordinal; for example, NO_LIKE_BOX goes out as 2. A null state
        // throws NullPointerException here.
        map.put("likeTaskState", likeTaskState.ordinal());

        return map;
    }

    // endregion TO MAP

    @Override
    public String toString() {
        return "UnconfirmedTask{" +
                "likeTaskState=" + likeTaskState +
                ", refundPoint=" + refundPoint +
                '}';
    }
}
