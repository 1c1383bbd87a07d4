/*
 * Follow-relation operations seen from the logged-in user: add one user or many, remove, test one
 * id, and mark a list of top users.
 */
package com.norveza.asklikeplus.data.subscriptions;

import com.lanmelor.asklikesdk.ask.data.UserData;
import com.lanmelor.asklikesdk.backend.workers.top.data.TopUser;
import com.lanmelor.asklikesdk.backend.workers.top.data.UserToStopFollow;

import java.util.List;

public interface SubscriptionStorage {
    long addUser(UserData userData, int likePenalty, int userId);

    long addUser(TopUser user);

    void removeUser(UserToStopFollow user);

    void addUsers(List<UserToStopFollow> users);

    boolean isFollowed(long userId);

    List<TopUser> fillFollowedFlags(List<TopUser> users);
}
