/*
 * Record of one earning attempt: both response texts start as "none" and the two task links stay
 * null until a caller fills them in.
 */
package com.norveza.asklikeplus.data.likes;

public class LikeAttemptContainer {
    public Long id;
    public String takeTaskResponse = "none";
    public String earnPointResponse = "none";
    public LikeTaskContainer likeContainer = null;
    public FollowTaskContainer followContainer = null;

    @Override
    public String toString() {
        return "LikeAttemptContainer{" +
                "_id=" + id +
                ", takeTaskRes='" + takeTaskResponse + '\'' +
                ", earnPointRes='" + earnPointResponse + '\'' +
                ", lContainer=" + likeContainer +
                ", fContainer=" + followContainer +
                '}';
    }
}
