package com.norveza.asklikeplus.data.likes;

/**
 * _id, the store's row key, is a boxed Long and may be null; questionId is text, orderId a plain int.
 */
public class LikeTaskContainer {
    public Long _id;
    public int orderId;
    public boolean shouldSendResponse;
    public String userName;
    public String questionId;

    @Override
    public String toString() {
        return "LikeTaskContainer{" +
                "_id=" + _id +
                ", orderId=" + orderId +
                ", shouldSendResponse=" + shouldSendResponse +
                ", userName='" + userName + '\'' +
                ", questionId='" + questionId + '\'' +
                '}';
    }
}
