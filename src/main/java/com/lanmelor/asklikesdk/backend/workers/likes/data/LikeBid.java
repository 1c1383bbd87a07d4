package com.lanmelor.asklikesdk.backend.workers.likes.data;

import java.io.Serializable;

import e.a.a.d_2;

/**
 * It is only Serializable, not Parcelable, and travels inside CreateOrderParam and LikeOrder.
 */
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

    public d_2 toRequest(){
        d_2 request = new d_2();
        request.put("needLikes", needLikes);
        // A null questionLinkData throws NullPointerException here.
        request.put("questionLinkData", questionLinkData.toRequest());
        return request;
    }

    public static LikeBid fromRequest(d_2 data){
        // The cast unboxes, so a missing value throws NullPointerException and a non-Integer
        // number throws ClassCastException.
        int needLikes = (Integer) data.get("needLikes");
        QuestionLinkData questionLinkData =
                QuestionLinkData.fromRequest((d_2) data.get("questionLinkData"));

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
