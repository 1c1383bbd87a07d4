/*
 * Holds how many likes are wanted for one question link. It converts itself to and from JSON
 * objects with the keys "needLikes" and "questionLinkData".
 */
package com.lanmelor.asklikesdk.backend.workers.likes.data;

import java.io.Serializable;

import net.minidev.json.JSONObject;

public class LikeBid implements Serializable {

    protected int needLikes;
    protected QuestionLinkData questionLinkData;

    public LikeBid(int needLikes, QuestionLinkData questionLinkData) {
        this.needLikes = needLikes;
        this.questionLinkData = questionLinkData;
    }

    public int getNeedLikes() {
        return needLikes;
    }

    public QuestionLinkData getQuestionLinkData() {
        return questionLinkData;
    }

    public JSONObject toRequest(){
        JSONObject request = new JSONObject();
        request.put("needLikes", needLikes);
        // The link is nested as its own JSON object; a null questionLinkData throws
        // NullPointerException.
        request.put("questionLinkData", questionLinkData.toRequest());
        return request;
    }

    public static LikeBid fromRequest(JSONObject data){
        // The cast expects an Integer value. A missing key throws NullPointerException on
        // unboxing, and any other numeric type throws ClassCastException.
        int needLikes = (Integer) data.get("needLikes");
        QuestionLinkData questionLinkData =
                QuestionLinkData.fromRequest((JSONObject) data.get("questionLinkData"));

        return new LikeBid(needLikes, questionLinkData);
    }

    @Override
    public String toString() {
        return "LikeBid{" +
                "needLikes=" + needLikes +
                ", questionLinkData=" + questionLinkData +
                '}';
    }
}
