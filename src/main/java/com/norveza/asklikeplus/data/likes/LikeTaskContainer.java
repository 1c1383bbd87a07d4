package com.norveza.asklikeplus.data.likes;

/**
 * id is a boxed Long and may be null; questionId is kept as text, orderId as a plain int.
 */
public class LikeTaskContainer {
    public Long id;
    public int orderId;
    public boolean shouldSendResponse;
    public String userName;
    public String questionId;

    @Override
    public String toString() {
        return "LikeTaskContainer{" +
                "_id=" + id +
                ", orderId=" + orderId +
                ", shouldSendResponse=" + shouldSendResponse +
                ", userName='" + userName + '\'' +
                ", questionId='" + questionId + '\'' +
                '}';
    }
}
