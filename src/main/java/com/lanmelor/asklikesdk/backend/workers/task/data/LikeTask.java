/*
 * Serializable pair of an order id and question link data for one like task, built from backend
 * JSON by parse. TaskData.parse calls it for its likeTask entry.
 */
package com.lanmelor.asklikesdk.backend.workers.task.data;

import com.lanmelor.asklikesdk.backend.workers.likes.data.QuestionLinkData;

import java.io.Serializable;

import net.minidev.json.JSONObject;

public class LikeTask implements Serializable {

    /**
     * Stays 0 when the object is built through the no-argument constructor.
     */
    private int orderId;

    private QuestionLinkData questionLinkData;

    public LikeTask() {
    }

    public LikeTask(int orderId, QuestionLinkData questionLinkData) {
        this.orderId = orderId;
        this.questionLinkData = questionLinkData;
    }

    public int getOrderId() {
        return orderId;
    }

    public QuestionLinkData getQuestionLinkData() {
        return questionLinkData;
    }

    // region PARSE

    public static LikeTask parse(JSONObject json) {
        // The cast expects the number as an Integer. A missing key unboxes null and throws
        // NullPointerException, and a value of another type throws ClassCastException.
        int orderId = (Integer) json.get("orderId");
        QuestionLinkData questionLinkData = QuestionLinkData.fromRequest((JSONObject) json.get("questionLinkData"));

        return new LikeTask(orderId, questionLinkData);
    }

    // endregion PARSE

    @Override
    public String toString() {
        return "LikeTask{" +
                "orderId=" + orderId +
                ", questionLinkData=" + questionLinkData +
                '}';
    }
}
