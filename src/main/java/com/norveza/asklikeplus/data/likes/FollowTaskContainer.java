/*
 * Stored row for one follow task: a boxed row id that may be null, whether to follow, and the
 * target user's numeric id and short link.
 */
package com.norveza.asklikeplus.data.likes;

public class FollowTaskContainer {
    public Long id;
    public boolean shouldFollow;
    public int userId;
    public String userShortLink;

    @Override
    public String toString() {
        return "FollowTaskContainer{" +
                "_id=" + id +
                ", shouldFollow=" + shouldFollow +
                ", userId=" + userId +
                ", userShortLink='" + userShortLink + '\'' +
                '}';
    }
}
