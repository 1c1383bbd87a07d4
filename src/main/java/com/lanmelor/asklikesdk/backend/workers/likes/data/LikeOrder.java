/*
 * Represents one like order as read from backend JSON: its ids, the LikeBid behind it, the like
 * counters, a completion flag, the last change time and the complaint count. fromRequest builds it
 * from a JSON object and hands the nested "likeBid" to LikeBid.fromRequest. The remove and status
 * workers take an order but send only its id. creatorId and waitingLikes have no getters and show
 * up only in toString.
 */
package com.lanmelor.asklikesdk.backend.workers.likes.data;

import java.io.Serializable;

import net.minidev.json.JSONObject;

public class LikeOrder implements Serializable {

    private int orderId;
    private int creatorId;
    private LikeBid likeBid;
    private int gotLikes;
    private int waitingLikes;
    private boolean complete;
    private long lastModificationTime;
    private int complainsCount;

    /**
     * Leaves every field at its default: zeros, false and a null likeBid.
     */
    public LikeOrder() {
    }

    public LikeOrder(int orderId, int creatorId, LikeBid likeBid, int gotLikes, int waitingLikes,
                     boolean complete, long lastModificationTime, int complainsCount) {
        this.orderId = orderId;
        this.creatorId = creatorId;
        this.likeBid = likeBid;
        this.gotLikes = gotLikes;
        this.waitingLikes = waitingLikes;
        this.complete = complete;
        this.lastModificationTime = lastModificationTime;
        this.complainsCount = complainsCount;
    }

    public int getOrderId() {
        return orderId;
    }

    public LikeBid getLikeBid() {
        return likeBid;
    }

    public int getGotLikes() {
        return gotLikes;
    }

    public boolean isComplete() {
        return complete;
    }

    public long getLastModificationTime() {
        return lastModificationTime;
    }

    public int getComplainsCount() {
        return complainsCount;
    }

    @Override
    public String toString() {
        return "LikeOrder{" +
                "id=" + orderId +
                ", creatorId=" + creatorId +
                ", likeBid=" + likeBid +
                ", gotLikes=" + gotLikes +
                ", waitingLikes=" + waitingLikes +
                ", complete=" + complete +
                ", lastModificationTime=" + lastModificationTime +
                ", complainsCount=" + complainsCount +
                '}';
    }

    public static LikeOrder fromRequest(JSONObject data){
        // The key read here is "id", not "orderId". Each int field is cast straight to Integer, so
        // a missing key throws NullPointerException and a non-Integer number throws
        // ClassCastException.
        int id = (Integer) data.get("id");
        int creatorId = (Integer) data.get("creatorId");
        LikeBid likeBid = LikeBid.fromRequest((JSONObject) data.get("likeBid"));
        int gotLikes = (Integer) data.get("gotLikes");
        int waitingLikes = (Integer) data.get("waitingLikes");
        boolean complete = (Boolean) data.get("complete");
        // The time is parsed from the value's string form, so any integral type the JSON parser
        // produced is accepted; for example, Integer 1500 and Long 1500 both give 1500L.
        long lastModificationTime = Long.parseLong(data.get("lastModificationTime").toString());
        int complainsCount = (Integer) (Integer) data.get("complainsCount");
        return new LikeOrder(id, creatorId, likeBid, gotLikes, waitingLikes, complete, lastModificationTime,
                complainsCount);
    }
}
